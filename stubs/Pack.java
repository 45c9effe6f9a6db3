// Stand-in for the maker's packaging tool: writes the key and the exam to exams/exam.exj.set,
// and bin/itestingengine.jar with the launcher plain and the engine classes encrypted.
import java.io.*;
import java.nio.file.*;
import java.security.Key;
import java.util.jar.*;
import javax.crypto.*;

public class Pack {
    public static void main(String[] args) throws Exception {
        Key key=KeyGenerator.getInstance("AES").generateKey();
        ObjectOutputStream o=new ObjectOutputStream(new FileOutputStream("exams/exam.exj.set"));
        o.writeObject(key);
        o.writeObject(Files.readString(Path.of(args[0])));
        o.close();
        Manifest m=new Manifest();
        m.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION,"1.0");
        m.getMainAttributes().put(Attributes.Name.MAIN_CLASS,"com.DalvaBex.ITestingEngine.ITestingEngine");
        new File("bin").mkdirs();
        JarOutputStream jar=new JarOutputStream(new FileOutputStream("bin/itestingengine.jar"),m);
        Cipher c=Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE,key);
        String dir="com/DalvaBex/ITestingEngine/";
        for (File f:new File("target/classes/"+dir).listFiles()) {
            String n=f.getName();
            byte[] b=Files.readAllBytes(f.toPath());
            if (n.startsWith("ETestEngine")) {
                n=n.replace(".class",".eclass");
                b=c.doFinal(b);
                f.delete();
            }
            jar.putNextEntry(new JarEntry(dir+n));
            jar.write(b);
        }
        jar.close();
    }
}
