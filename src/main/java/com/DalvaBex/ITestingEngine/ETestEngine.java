package com.DalvaBex.ITestingEngine;

import java.awt.GridLayout;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import javax.swing.*;

public class ETestEngine {
    JFrame frame=new JFrame("Interactive Testing Engine");
    JPanel panel=new JPanel(new GridLayout(0,1));
    ButtonGroup group;
    String[] questions;
    int q,score;

    public ETestEngine() throws Exception {
        ObjectInputStream i=new ObjectInputStream(new FileInputStream("./exams/exam.exj.set"));
        i.readObject();
        questions=((String)i.readObject()).trim().split("\\R\\s*\\R");
        i.close();
    }

    public void createAndShowGUI() {
        JButton next=new JButton("Next");
        next.addActionListener(e -> next());
        frame.add(panel);
        frame.add(next,"South");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        show();
        frame.setVisible(true);
    }

    void show() {
        panel.removeAll();
        group=new ButtonGroup();
        String[] l=questions[q].split("\\R");
        panel.add(new JLabel(l[0]));
        for (int j=1;j<l.length;j++) {
            JRadioButton b=new JRadioButton(l[j].replaceFirst("^\\*",""));
            b.setActionCommand(l[j]);
            group.add(b);
            panel.add(b);
        }
        frame.pack();
    }

    void next() {
        ButtonModel m=group.getSelection();
        if (m!=null&&m.getActionCommand().startsWith("*")) score++;
        if (++q<questions.length) show();
        else {
            frame.setContentPane(new JLabel("Score: "+score+"/"+questions.length,JLabel.CENTER));
            frame.revalidate();
        }
    }
}
