package com.lanrerex.doctor;

public final class R {
}
