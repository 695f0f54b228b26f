/*
 * Carries a message string fixed at construction plus three untyped payload slots that senders
 * fill through setters and receivers read back; being Serializable lets it travel where
 * serialization is required, provided the payloads are serializable too.
 */
package com.android.students.aid;

import java.io.Serializable;

public class StartPageEventBus implements Serializable {
    private String msg;
    private Object object;
    private Object objecta;
    private Object objectb;

    public Object getObjectb() {
        return objectb;
    }

    public void setObjectb(Object objectb) {
        this.objectb = objectb;
    }

    public Object getObjecta() {
        return objecta;
    }

    public void setObjecta(Object objecta) {
        this.objecta = objecta;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public StartPageEventBus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
