package com.zalterel.base.entity;

public class MsgConst {
}
