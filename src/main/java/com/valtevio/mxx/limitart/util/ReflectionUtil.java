package com.valtevio.mxx.limitart.util;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * 反射工具
 */
public class ReflectionUtil {

    /**
     * The concrete top-level classes directly in package pkg that are superType or implement or extend it,
     * loaded through the app's class loader. The package is read from the class loader's resources
     * (a class folder or a jar); where it has none, as on a device, from the app's dex file.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<Class<T>> getClassesByPackage(Context context, String pkg, Class<T> superType)
            throws Exception {
        ClassLoader loader = context.getClassLoader();
        String path = pkg.replace('.', '/');
        // A class loader may list the same folder twice (the host's does): each class is kept once.
        Set<String> names = new LinkedHashSet<String>();
        Enumeration<URL> urls = loader.getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getFile(), "UTF-8")).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().endsWith(".class")) {
                            names.add(pkg + "." + file.getName().substring(0, file.getName().length() - 6));
                        }
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(path + "/") && name.endsWith(".class")
                            && name.indexOf('/', path.length() + 1) < 0) {
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        if (names.isEmpty()) {
            DexFile dex = new DexFile(context.getPackageCodePath());
            Enumeration<String> entries = dex.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement();
                if (name.startsWith(pkg + ".") && name.indexOf('.', pkg.length() + 1) < 0) {
                    names.add(name);
                }
            }
            dex.close();
        }
        List<Class<T>> classes = new ArrayList<Class<T>>();
        for (String name : names) {
            if (name.indexOf('$') >= 0) {
                continue;
            }
            Class<?> clazz = Class.forName(name, false, loader);
            if (superType.isAssignableFrom(clazz) && !clazz.isInterface()
                    && !Modifier.isAbstract(clazz.getModifiers())) {
                classes.add((Class<T>) clazz);
            }
        }
        return classes;
    }
}
