package com.DalvaBex.ITestingEngine;

import static org.junit.Assert.assertEquals;

import java.awt.*;

import javax.swing.*;

import org.junit.Test;

public class ITestingEngineTest {
    static AbstractButton find(Container c,String text) {
        for (Component o:c.getComponents()) {
            if (o instanceof AbstractButton b&&b.getText().equals(text)) return b;
            AbstractButton b=o instanceof Container p?find(p,text):null;
            if (b!=null) return b;
        }
        return null;
    }

    @Test(timeout=60000)
    public void answersExamThroughEncryptedEngine() {
        new ITestingEngine();
        JFrame f=(JFrame)Frame.getFrames()[0];
        AbstractButton next=find(f,"Next");
        assertEquals(EClassLoader.class,next.getActionListeners()[0].getClass().getClassLoader().getClass());
        for (String a:new String[] {"4","Venus","Java"}) {
            find(f,a).doClick();
            next.doClick();
        }
        assertEquals("Score: 2/3",((JLabel)f.getContentPane()).getText());
    }
}
