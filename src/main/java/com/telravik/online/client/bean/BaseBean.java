package com.telravik.online.client.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
}
