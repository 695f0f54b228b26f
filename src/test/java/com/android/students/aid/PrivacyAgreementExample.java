/*
 * Plays the host app against the popup under Robolectric. It builds a bare activity and passes in
 * a listener that prints each callback. It then shows the popup three times and makes one choice
 * each time: the first link in the terms text, the decline view, then the agree view. After each
 * choice it prints whether the popup is still showing.
 */
package com.android.students.aid;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The caller's part, as an app would play it: run with mvn -q test -Dtest=PrivacyAgreementExample.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementExample {
    @Test
    public void run() {
        // setupActivity takes the activity through its lifecycle, so its window and decor view
        // exist for showAtLocation to anchor to.
        Activity activity = Robolectric.setupActivity(Activity.class);
        PrivacyAgreementPopupWindow popup = new PrivacyAgreementPopupWindow(activity, new PrivacyAgreementListener() {
            @Override
            public void setPrivacy(boolean agreed) {
                System.out.println("setPrivacy(" + agreed + ")");
            }

            @Override
            public void setTour(String url) {
                System.out.println("setTour(" + url + ")");
            }
        });
        View root = activity.getWindow().getDecorView();
        View view = popup.getContentView();
        TextView terms = view.findViewById(R.id.tv_top_a);
        // The cast holds only if the popup put spanned text into this view; the clickable links
        // live in those spans.
        Spanned text = (Spanned) terms.getText();

        // The popup is shown again before every choice because each choice is expected to dismiss
        // it.
        popup.showAtLocation(root, Gravity.CENTER, 0, 0);
        System.out.println("tap the first link in the terms");
        // Calls the first span's click handler directly, the same handler a tap on the link
        // reaches; the listener should print setTour with that link's URL.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        System.out.println("popup showing: " + popup.isShowing());

        popup.showAtLocation(root, Gravity.CENTER, 0, 0);
        System.out.println("tap decline");
        // performClick runs the view's click listener at once, so the setPrivacy line prints
        // before the showing status.
        view.findViewById(R.id.tv_cancle).performClick();
        System.out.println("popup showing: " + popup.isShowing());

        popup.showAtLocation(root, Gravity.CENTER, 0, 0);
        System.out.println("tap agree");
        view.findViewById(R.id.tv_submit_a).performClick();
        System.out.println("popup showing: " + popup.isShowing());
    }
}
