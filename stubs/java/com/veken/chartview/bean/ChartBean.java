// Stand-in for veken ChartView's ChartBean (not served by any registry): the app names it only as a field type.
package com.veken.chartview.bean;

public class ChartBean {
}
