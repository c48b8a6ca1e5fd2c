/*
 * Binds a list of class honours to rows of the platform's two-line list layout. The adapter keeps
 * the caller's list, so the caller must notify it after changing that list.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

//成就列表：每行一条班级荣誉，上面班级名，下面荣誉内容
public class Chengjiuadapter extends RecyclerView.Adapter<Chengjiuadapter.ViewHoder> {
    private Context context;
    private List<classrytable.DataDTO.DataDTOtile> chengjiulist;

    public Chengjiuadapter(Context context, List<classrytable.DataDTO.DataDTOtile> chengjiulist) {
        this.context = context;
        this.chengjiulist = chengjiulist;
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // android.R.layout.simple_list_item_2 supplies the two text views, text1 and text2, that
        // the holder looks up.
        return new ViewHoder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        classrytable.DataDTO.DataDTOtile ry = chengjiulist.get(position);
        holder.banji.setText(ry.getClassname());
        holder.neirong.setText(ry.getContent());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return chengjiulist.size();
    }

    /**
     * Finds the two views once per row, so binding only has to set their text.
     */
    static class ViewHoder extends RecyclerView.ViewHolder {
        TextView banji, neirong;

        ViewHoder(View itemView) {
            super(itemView);
            banji = itemView.findViewById(android.R.id.text1);
            neirong = itemView.findViewById(android.R.id.text2);
        }
    }
}
