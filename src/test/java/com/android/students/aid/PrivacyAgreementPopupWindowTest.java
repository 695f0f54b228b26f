/*
 * Checks the popup's contract with its listener. Each of the two links in the terms text calls
 * setTour, decline calls setPrivacy(false) and agree calls setPrivacy(true). Every choice must
 * dismiss the popup. Link texts and callback arguments all go into one list in the order they
 * happen, so the single equality check at the end verifies both the values and their order.
 */
package com.android.students.aid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementPopupWindowTest {
    /**
     * Holds Strings from link texts and setTour and Booleans from setPrivacy; JUnit makes a new
     * test instance per test method, so the list starts empty.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void eachChoiceReachesTheListenerAndClosesThePopup() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PrivacyAgreementPopupWindow popup = new PrivacyAgreementPopupWindow(activity, new PrivacyAgreementListener() {
            @Override
            public void setPrivacy(boolean agreed) {
                calls.add(agreed);
            }

            @Override
            public void setTour(String url) {
                calls.add(url);
            }
        });
        TextView terms = popup.getContentView().findViewById(R.id.tv_top_a);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // A missing or extra link fails here, before the ordering check.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // Records the link's visible text just before its click, so in the list each text sits
            // directly before the URL its click produces.
            calls.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            link.onClick(terms);
            assertFalse(popup.isShowing());
        }
        // Decline comes before agree, which gives the false-then-true tail of the expected list.
        for (int id : new int[]{R.id.tv_cancle, R.id.tv_submit_a}) {
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            popup.getContentView().findViewById(id).performClick();
            assertFalse(popup.isShowing());
        }
        // Expected order: for each link its text and then its URL, then false from decline and
        // true from agree.
        assertEquals(Arrays.<Object>asList(
                "《用户协议》", "http://www.agreements.example/agreement-user.html",
                "《个人信息保护政策》", "http://www.agreements.example/agreement-privacy.html",
                false, true), calls);
    }
}
