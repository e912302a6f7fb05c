package com.lanrerex.kkzxysb.consult;

/**
 * Holds only its owning fragment and carries no row data.
 */
class PhoneConsultItem2
{

    //===========================================
    // Fields
    //===========================================

    final PhoneConsultFragment2 fragment;

    //===========================================
    // Methods
    //===========================================

    PhoneConsultItem2(PhoneConsultFragment2 fragment)
    {
        this.fragment = fragment;
    }
}
