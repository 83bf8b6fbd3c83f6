package com.lannedex.yibang.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectionUtils
{
    private static final String interfacePrefix = "interface ";
    private static final String classPrefix = "class ";

    private ReflectionUtils()
    {
    }

    public static String getTypeName(Type type)
    {
        String typeName = "";
        if (type != null)
        {
            typeName = type.toString();
            // Class.toString prefixes "class " or "interface ". Stripping it leaves a name
            // Class.forName accepts, e.g. "[Ljava.lang.String;" for String[]. Other Types keep
            // their toString, so List<String> gives "java.util.List<java.lang.String>".
            if (typeName.startsWith(classPrefix))
            {
                typeName = typeName.substring(classPrefix.length());
            }
            else if (typeName.startsWith(interfacePrefix))
            {
                typeName = typeName.substring(interfacePrefix.length());
            }
        }
        return typeName;
    }

    /**
     * Get the class which represents the type name provided.  This is the class that the java.lang.Class.forName()
     * call would return.
     * @param type
     *            The type name
     * @return The corresponding class, or null if the type is null
     * @throws ClassNotFoundException if the named type is invalid
     */
    public static Class<?> getRawClass(Type type) throws ClassNotFoundException {
        String typeName = getTypeName(type);
        if (typeName != null && !typeName.isEmpty()) {
            // Primitive names such as "int" and parameterized names with <...> raise
            // ClassNotFoundException here. An empty name, which comes only from a null type,
            // returns null.
            return Class.forName(typeName);
        }
        return null;
    }

    public static Object newInstanceOfType(Type type) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        Class clazz = getRawClass(type);
        if (clazz != null) {
            // Needs an accessible no-arg constructor; interfaces and abstract classes raise
            // InstantiationException.
            return clazz.newInstance();
        }
        return null;
    }

    /**
     * Get the type arguments applied to the superclass of an object.
     * @param object
     *            The object to get the type arguments for
     * @return An array of type arguments or null if there are no type arguments
     */
    public static Type[] getSuperclassTypeArguments(Object object) {
        Class<ParameterizedType> parameterizedType = ParameterizedType.class;
        Type superclass = object.getClass().getGenericSuperclass();
        // Only the direct superclass is read. For new Base<String>(){} this returns [String], and
        // a raw or non-generic superclass returns null.
        if (!parameterizedType.isAssignableFrom(superclass.getClass())) {
            return null;
        }
        return ((ParameterizedType) superclass).getActualTypeArguments();
    }

    /**
     * Test if the Class for the type has a public constructor with zero number of arguments.
     * @param clazz
     *            The object to test for a constructor with no arguments
     * @return true if the Class has a constructor with no arguments, false if not
     * @throws SecurityException
     *             If a security manager, <i>s</i>, is present and the caller's class loader is not the same as or
     *             an ancestor of the class loader for the current class and invocation of {@link
     *             SecurityManager#checkPackageAccess s.checkPackageAccess()} denies access to the package of this
     *             class.
     */
    public static boolean hasNoArgConstructor(Class<?> clazz) throws SecurityException {
        boolean added = true;
        Class<?>[] args = new Class[0];
        try {
            // getConstructor sees only public constructors, so a private no-arg constructor gives
            // false.
            clazz.getConstructor(args);
        } catch (NoSuchMethodException e) {
            added = false;
        }
        return added;
    }

    /**
     * Get the Class of the field where name=fieldName
     * @param clazz  The class to search for the field definition
     * @param fieldName the name of the field to get the type for
     * @return a class object (java.lang.Class) for the type or null if a non-null value for clazz or fieldName
     *         is not provided.
     */
    public static Class<?> getFieldType(Class<?> clazz, String fieldName) {
        if (clazz == null || fieldName == null || fieldName.isEmpty()) {
            return null;
        }
        Field[] declaredFields = clazz.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            // Names are matched ignoring case, and only among fields declared on clazz itself, not
            // inherited ones. The first match in the returned array wins.
            declaredField.setAccessible(true);
            String name = declaredField.getName();
            if (name.equalsIgnoreCase(fieldName)) {
                return declaredField.getType();
            }
        }
        return null;
    }

    /**
     * Get the Class of the method return type
     * @param clazz  The class object (java.lang.Class) to search for the method definition
     * @param methodName the name of the method to get the return type for
     * @return a class object (java.lang.Class) for the type or null if an invalid argument (null or blank) is provided for
     * clazz of if the method is not found.
     */
    public static Class<?> getMethodReturnType(Class<?> clazz, String methodName) {
        if (clazz == null || methodName == null || methodName.isEmpty()) {
            return null;
        }
        // Names are matched ignoring case, so "GetName" finds "getName" or "getname". With
        // overloads, the first match in the array wins.
        methodName = methodName.toLowerCase();
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            String name = method.getName();
            if (name.equalsIgnoreCase(methodName)) {
                return method.getReturnType();
            }
        }
        return null;
    }

    /**
     * Get the enum instance corresponding to a class and name of the enum.  This method does strict matching case on
     * name.
     * @param clazz  The class object (java.lang.Class) to search for the enum definition
     * @param enumName  the name of the enum type to return
     * @return  the enum class instance or null if either clazz or enumName are null
     * @exception java.lang.IllegalArgumentException - if clazz is not a defined enum type or if there is no enum
     *             defined in clazz with a name="enumName"
     */
    public static Object enumValueOf(Class<?> clazz, String enumName) {
        if (clazz == null || enumName == null || enumName.isEmpty()) {
            return null;
        }
        return Enum.valueOf((Class<Enum>) clazz, enumName);
    }
}
