package com.bratezo.superwish.major;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.model.FollowMajorsListModel;
import com.bratezo.superwish.testutil.AppTestCase;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Finding and tapping what a screen shows, for the majors and personality test jobs. */
abstract class MajorCase extends AppTestCase {

    /** As at a fresh start of the app: no followed-majors list kept from an earlier test's run. */
    @Before
    public void freshFollowedMajors() {
        FollowMajorsListModel.reset();
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The row of a list (the list's child) that shows text. */
    static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

}
