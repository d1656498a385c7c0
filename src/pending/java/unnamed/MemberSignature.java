/*
 * Describes a class member through a signature string of dash-separated parts. Part 0 is a hex
 * code, part 1 the element name and part 2 a class name, and a part may list several class names
 * split by colons. Getters parse these parts lazily and store the results in fields. Classes load
 * through the concrete class's loader unless lookupClassLoader is set. Text from compute is cached
 * per instance, indexed by the request's cacheIndex.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.StringTokenizer;

public abstract class MemberSignature implements Identifiable {
    public static boolean cacheEnabled = true;

    public String className;

    public Class type;

    public String elementName;

    /**
     * -1 marks the code as not yet parsed, so getCode reads it from the signature on its first
     * call.
     */
    public int code = -1;

    public Cache cache;

    public String signature;

    public ClassLoader lookupClassLoader = null;

    public MemberSignature(int code, String elementName, Class type) {
        this.code = code;
        this.elementName = elementName;
        this.type = type;
    }

    /**
     * Skips index dashes and cuts up to the next dash, or to the end for the last part. For a-b-c,
     * index 1 moves start to 2 and end to 3, which gives b.
     */
    public String getPart(int index) {
        int start = 0;
        int end = signature.indexOf('-');
        while (index-- > 0) {
            start = end + 1;
            end = signature.indexOf('-', start);
        }
        if (end == -1) {
            end = signature.length();
        }
        return signature.substring(start, end);
    }

    /**
     * Parses the part as hexadecimal, so 1f gives 31.
     */
    public int getCodeAt(int index) {
        return Integer.parseInt(getPart(index), 16);
    }

    public Class getTypeAt(int index) {
        return ClassUtils.loadClass(getPart(index), getClassLoader());
    }

    public Class[] getTypesAt(int index) {
        String part = getPart(index);
        StringTokenizer st = new StringTokenizer(part, ":");
        int c = st.countTokens();
        Class[] classes = new Class[c];
        for (int i = 0; i < c; i++) {
            classes[i] = ClassUtils.loadClass(st.nextToken(), getClassLoader());
        }
        return classes;
    }

    public final ClassLoader getClassLoader() {
        if (lookupClassLoader == null) {
            lookupClassLoader = getClass().getClassLoader();
        }
        return lookupClassLoader;
    }

    public Class getType() {
        if (type == null) {
            type = getTypeAt(2);
        }
        return type;
    }

    public String getClassName() {
        if (className == null) {
            className = getType().getName();
        }
        return className;
    }

    public int getCode() {
        if (code == -1) {
            code = getCodeAt(0);
        }
        return code;
    }

    public String getElementName() {
        if (elementName == null) {
            elementName = getPart(1);
        }
        return elementName;
    }

    /**
     * cacheEnabled is static, so if creating one instance's cache fails, caching is off for every
     * instance. The call that creates the cache computes, and each computed result is then stored
     * under mode.cacheIndex.
     */
    public String resolveCached(ReflectionRequest mode) {
        String result = null;
        boolean useMap = cacheEnabled;
        if (useMap) {
            if (cache != null) {
                result = cache.get(mode.cacheIndex);
            } else {
                try {
                    cache = new SoftCache();
                } catch (Throwable ignored) {
                    // caching stays off if the cache cannot be created
                    cacheEnabled = false;
                }
            }
        }
        if (result == null) {
            result = compute(mode);
        }
        if (cacheEnabled) {
            cache.put(mode.cacheIndex, result);
        }
        return result;
    }

    @Override
    public final String toString() {
        return resolveCached(ReflectionRequest.defaultRequest);
    }

    public abstract String compute(ReflectionRequest mode);

    public interface Cache {
        void put(int index, String value);

        String get(int index);
    }

    /**
     * Holds three slots, indexed 0 to 2, through a SoftReference, so the garbage collector may
     * clear them under memory pressure. get then returns null, and put starts a new empty array.
     */
    public static final class SoftCache implements Cache {
        public SoftReference ref;

        public SoftCache() {
            createArray();
        }

        @Override
        public void put(int index, String value) {
            String[] s = getArray();
            if (s == null) {
                s = createArray();
            }
            s[index] = value;
        }

        @Override
        public String get(int index) {
            String[] s = getArray();
            return s == null ? null : s[index];
        }

        public final String[] getArray() {
            return (String[]) ref.get();
        }

        public final String[] createArray() {
            String[] s = new String[3];
            ref = new SoftReference(s);
            return s;
        }
    }
}
