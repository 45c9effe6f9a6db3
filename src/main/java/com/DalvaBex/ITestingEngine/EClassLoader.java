package com.DalvaBex.ITestingEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

final class EClassLoader extends ClassLoader {
    /**
     * Read once per loader; null if no set file is found or reading fails, so decryption then
     * fails.
     */
    Key ekey = getEKey();

    public EClassLoader() {
    }

    /**
     * Runs only after the parent loader misses. Unreadable bytes or a failed define fall to
     * super.findClass, which throws ClassNotFoundException.
     */
    public Class findClass(String cname)
            throws ClassNotFoundException {
        byte[] data = null;
        Class clas = null;
        try {
            data = loadClassBytes(cname);
        }
        catch (IOException ex) {
            throw new ClassNotFoundException(cname);
        }
        try {
            clas = defineClass(cname, data, 0, data.length);
        }
        catch (Exception ex) {
        }

        if (clas == null) {
            clas = super.findClass(cname);
            if (clas == null) throw new ClassNotFoundException(cname);
        }

        return clas;
    }

    private byte[] loadClassBytes(String cname)
            throws IOException {
        // "a.b.C" maps to jar entry "a/b/C.eclass".
        String filename = cname.replace('.','/') + ".eclass";
        // Relative to the working directory, as is ./exams.
        JarFile itefile = new JarFile("./bin/itestingengine.jar");
        if (itefile.getEntry(filename)!=null) {
            try{
                Cipher c = Cipher.getInstance("AES");
                c.init(Cipher.DECRYPT_MODE,ekey);
                CipherInputStream cin=new CipherInputStream(itefile.getInputStream(itefile.getEntry(filename)),c);
                ByteArrayOutputStream o=new ByteArrayOutputStream();
                int chars;
                while ((chars=cin.read())!=-1) {
                    o.write(chars);
                }
                cin.close();
                return o.toByteArray();
            }
            catch (Exception ex) {
                return null;
            }
        }
        else
            return null;
    }

    private static Key getEKey() {
        try{
            File[] files=new File("./exams").listFiles();
            for (int j=0;j<files.length;j++) {
                File f=files[j];
                // indexOf > 0 needs a character before ".exj.set"; the first match in listing
                // order must hold a serialized Key.
                if (f.getName().indexOf(".exj.set")>0) {
                    ObjectInputStream i=new ObjectInputStream(new FileInputStream(f));
                    return (Key)i.readObject();
                }
            }
            return null;
        }
        catch (Exception ex) {
            return null;
        }
    }
}
