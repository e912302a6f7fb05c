package com.lanrerex.kkzxysb.enums;

/**
 * yes no
 */
public enum YN {

    Y,N; 
}
