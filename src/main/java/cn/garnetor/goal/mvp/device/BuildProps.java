/*
 * Reads build.prop from the system root directory into a Properties object once, in the private
 * constructor reached through newInstance. Every query method delegates straight to that object,
 * so results reflect the file as it was read when the instance was created.
 */
package cn.garnetor.goal.mvp.device;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProps{

    private final Properties props;

    private BuildProps() throws IOException{
        props = new Properties();
        // A missing or unreadable file makes construction throw IOException, so newInstance never
        // returns an instance without loaded props.
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            props.load(in);
        } finally {
            // The stream is closed whether or not load succeeds.
            in.close();
        }
    }

    public static BuildProps newInstance() throws IOException {
        return new BuildProps();
    }

    public boolean containsKey(final Object key){
        return props.containsKey(key);
    }

    public boolean containsValue(final Object value){
        return props.containsValue(value);
    }

    public Set<Map.Entry<Object, Object>> entrySet(){
        return props.entrySet();
    }

    public String getProperty(final String name){
        return props.getProperty(name);
    }

    public boolean isEmpty(){
        return props.isEmpty();
    }

    public Set<Object> keySet(){
        return props.keySet();
    }

    public Enumeration<Object> keys(){
        return props.keys();
    }

    public int size(){
        return props.size();
    }

    public Collection<Object> values(){
        return props.values();
    }

    /**
     * Returns defaultValue when name is absent from the loaded file.
     */
    public String getProperty(String name, String defaultValue){
        return props.getProperty(name, defaultValue);
    }
}
