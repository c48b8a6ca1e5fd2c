/*
 * Builds a list dialog from the filter words in an ad's dislike info and reports the tapped word
 * to a listener before closing. The constructor captures the words, onCreate turns their names
 * into a simple ListView, and a tap maps the row position back to the same word list.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

//自定义的“不感兴趣”弹窗：列出广告给出的原因，点一个就回调并关闭
public class DislikeDialog extends TTDislikeDialogAbstract {
    private final List<FilterWord> words;
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        // Captured once here; both the row names and the click lookup index this one list, so
        // positions and words stay aligned.
        words = dislikeInfo.getFilterWords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        // An empty word list produces a dialog with no rows and nothing to tap.
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap still closes the dialog.
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(words.get(position));
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        });
        setContentView(list);
    }

    /**
     * Can be set before or after the dialog is shown, because the click handler reads the field at
     * tap time.
     */
    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    // DislikeInfo offers no personalization prompt, so this list has no entry for it.
    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
