/*
 * Row item type for PhoneConsultAdapter that holds only a reference to its
 * PhoneConsultRecordsFragment and carries no record data.
 */
package com.lanrerex.kkzxysb.consult;

class PhoneConsultRecordItem
{

    //===========================================
    // Fields
    //===========================================

    final PhoneConsultRecordsFragment fragment;

    //===========================================
    // Methods
    //===========================================

    PhoneConsultRecordItem(PhoneConsultRecordsFragment fragment)
    {
        this.fragment = fragment;
    }
}
