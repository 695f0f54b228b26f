package com.android.students.aid;

/**
 * Implemented by the library's caller: the choice made in {@link PrivacyAgreementPopupWindow}.
 */
public interface PrivacyAgreementListener {
    void setPrivacy(boolean agreed);

    void setTour(String url);
}
