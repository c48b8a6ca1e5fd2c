/*
 * Drives the about screen and the screens it opens through Robolectric. The update-check click
 * must raise an alert with a fixed message. The story click must start Ourstory, which is then
 * built from that same intent and checked for its text and back button. Each agreement page must
 * have loaded its fixed address into its WebView and must finish on back.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutWomanTest {

    @Test
    public void jianchagengxinShowsUpToDateAndStoryOpensOurstory() {
        AboutWoman about = Robolectric.buildActivity(AboutWoman.class).setup().get();
        about.findViewById(R.id.jianchagengxin).performClick();
        // The cast requires the click to have shown an AlertDialog; a plain Dialog would throw
        // ClassCastException here.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("已是最新版本", shadowOf(dialog).getMessage().toString());

        about.findViewById(R.id.womendegushi).performClick();
        // getNextStartedActivity removes the recorded intent. Ourstory is built from that intent,
        // so it receives whatever extras AboutWoman put in it.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(Ourstory.class.getName(), next.getComponent().getClassName());
        Ourstory story = Robolectric.buildActivity(Ourstory.class, next).setup().get();
        TextView text = story.findViewById(R.id.youxishuoming);
        assertTrue(text.getText().toString().contains("运动"));
        story.findViewById(R.id.fanhui).performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    public void agreementPagesLoadTheirPageAndCloseOnBack() {
        assertPage(YongHuXieYi.class, "https://terms.example/useragreement.html");
        assertPage(YsXy.class, "http://privacy.example:2004/privacypolicy.html");
    }

    /**
     * Both agreement pages must use the same view ids, webView and fanhui, in their layouts.
     */
    private void assertPage(Class<? extends Activity> page, String url) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.fanhui).performClick();
        assertTrue(activity.isFinishing());
    }
}
