package com.lanrerex.kkzxysb.enums;

public enum ServiceType {
    Develop, // 开发
    Test, // 测试
    Release // 正式
}
