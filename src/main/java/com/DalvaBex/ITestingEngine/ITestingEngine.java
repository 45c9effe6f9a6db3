package com.DalvaBex.ITestingEngine;

import java.io.File;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;

public final class ITestingEngine {
    public ITestingEngine() {
        // checkInfo always returns false, so only checkSet decides whether the error shows.
        if (checkInfo()||checkSet()) return;
        JOptionPane.showMessageDialog(null,"Install error, please reinstall Interactive Testing Engine or contact customer support.","Error",JOptionPane.ERROR_MESSAGE);
    }

    private boolean checkInfo() {
        return false;
    }

    private boolean checkSet() {
        // Check if the exam set file exists
        if (!new File("./exams/exam.exj.set").exists()) return false;
        try{
            // Needs a no-arg constructor and a declared no-arg createAndShowGUI.
            Class exjc=new EClassLoader().loadClass("com.DalvaBex.ITestingEngine.ETestEngine");
            Object o=exjc.newInstance();
            Method m=exjc.getDeclaredMethod("createAndShowGUI");
            m.invoke(o);
            return true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static void main(String[] args) {
        new ITestingEngine();
    }
}
