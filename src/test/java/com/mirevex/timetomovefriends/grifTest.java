/*
 * Opens the grif activity with a given iffz extra and checks the gift it shows. Each check first
 * passes dengdai a condition, such as the name text no longer being the default 礼品, and only then
 * reads the views.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class grifTest extends CeshiJichu {

    /**
     * The intent is built from an AboutWoman activity and carries iffz as a string; Robolectric's
     * setup() takes grif through its start-up lifecycle.
     */
    private grif kaishi(String iffz) {
        Intent intent = new Intent(Robolectric.setupActivity(AboutWoman.class), grif.class);
        intent.putExtra("iffz", iffz);
        return Robolectric.buildActivity(grif.class, intent).setup().get();
    }

    @Test
    public void showsTheGiftOfItsIffz() {
        grif gift = kaishi("true");
        TextView name = gift.findViewById(R.id.shangpinname);
        dengdai(() -> !name.getText().toString().equals("礼品"));
        TextView remarks = gift.findViewById(R.id.jianjie);
        assertEquals(false, remarks.getText().toString().isEmpty());
        // The loaded gift's docaddress must start with the address that houtai.dizhi() returns.
        assertEquals(true, gift.sportDatile.getData().getData().getDocaddress().startsWith(houtai.dizhi()));
        grif other = kaishi("false");
        TextView otherName = other.findViewById(R.id.shangpinname);
        dengdai(() -> !otherName.getText().toString().equals("礼品"));
        // iffz "true" and "false" must lead to gifts with different names.
        assertEquals(false, otherName.getText().toString().equals(name.getText().toString()));
    }

    @Test
    public void unknownIffzKeepsTheDefaults() {
        grif gift = kaishi("weizhi");
        // For an iffz that is neither value, the test waits for a code on sportDatile and then
        // expects the name still to be the default.
        dengdai(() -> gift.sportDatile.getCode() != null);
        assertEquals("礼品", ((TextView) gift.findViewById(R.id.shangpinname)).getText().toString());
    }
}
