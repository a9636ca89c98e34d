/*
 * Converts simple objects to and from a minimal tag format by reflection over each class's own
 * declared fields. bean2Xml writes an element named after the lowercased class name with one child
 * per field and recurses into nested objects. xml2Bean checks the outer tag, builds a new
 * instance, finds each field's tag by string search and parses the text between the tags by field
 * type, through generatePrimitiveType, generateArrayType or valueOf. Arrays and lists are written
 * in a bracketed, comma-separated form that the reader splits back into items. Most reflection and
 * parse errors are rethrown as IdeaCustomException, while unsupported types raise
 * UnsupportedOperationException.
 */
package com.huawei.idea.ideasharesdk.utils;

import com.huawei.idea.ideasharesdk.exception.IdeaCustomException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Class XmlStringUtil
 */
public class XmlStringUtil {
    /**
     * 将对象转换为xml串
     *
     * @param bean 需要格式化为xml报文的对象
     * @return 返回xml报文
     * @throws RuntimeException any error
     */
    public static String bean2Xml(Object bean) {
        // Emits one element named after the lowercased simple class name, with a child per
        // non-null, non-static field declared on that class; inherited fields are not included. A null bean
        // throws NullPointerException.
        Class clazz = bean.getClass();
        try {
            // Tag names are lowercased with an English locale so they do not vary with the
            // device's default locale; in Turkish, for instance, "I" would lowercase to a dotless
            // i.
            String className = clazz.getSimpleName().toLowerCase(Locale.ENGLISH);
            Field[] fields = clazz.getDeclaredFields();
            StringBuilder sb = new StringBuilder();
            String startBlock = "<" + className + ">";
            String endBlock = "</" + className + ">";
            sb.append(startBlock);
            for (Field field : fields) {
                // setAccessible allows reading private fields. It runs before the static check, so
                // static fields are read too and only then skipped.
                field.setAccessible(true);
                String fieldName = field.getName().toLowerCase(Locale.ENGLISH);
                Object fieldValue = field.get(bean);
                if (fieldValue == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.getType().isPrimitive() || isBoxed(field.getType()) || field.getType().equals(String.class)
                        || field.getType().isEnum() || List.class.isAssignableFrom(field.getType())) {
                    // Primitives, their boxes, strings, enums and lists are written with toString(),
                    // so a list appears as "[a, b]".
                    sb.append("<" + fieldName + ">" + fieldValue.toString() + "</" + fieldName + ">");
                } else if (field.getType().isArray()) {
                    // Arrays, including primitive ones, go through printObjectArray, which
                    // produces the "[a, b]" shape that xml2Bean strips.
                    sb.append("<" + fieldName + ">" + printObjectArray(fieldValue) + "</" + fieldName + ">");
                } else {
                    // A nested object is written under its own class's lowercased name, not under
                    // the field's name.
                    sb.append(bean2Xml(fieldValue));
                }
            }
            sb.append(endBlock);
            return sb.toString();
        } catch (IllegalAccessException e) {
            // bean2Xml declares no checked exceptions, so the checked IllegalAccessException is
            // rethrown as the SDK's unchecked exception.
            throw new IdeaCustomException("failed to parse bean", e);
        }
    }

    /**
     * 将逗号分隔的字符串解析为对应类型的数组并赋值给字段
     */
    private static <T> void generateArrayType(T bean, Field field, String value, String componentType)
            throws IllegalAccessException {
        // Blank pieces are dropped after trimming, so "1, ,2" gives two elements and an empty
        // string gives a zero-length array.
        String[] split = value.split(",");
        List<String> strings = new ArrayList<>();
        for (String v : split) {
            String trim = v.trim();
            if (trim.length() > 0) {
                strings.add(trim);
            }
        }
        split = strings.toArray(new String[0]);
        Object tmp = null;
        // componentType is the field type's simple name, such as "int[]". Arrays of short, float,
        // char, boxed types or objects reach default.
        switch (componentType) {
            case "int[]": {
                tmp = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    // Array.set unboxes each parsed value into the primitive array; a non-numeric
                    // piece makes the parse throw NumberFormatException.
                    Array.set(tmp, i, Integer.parseInt(split[i]));
                }
                break;
            }
            case "long[]": {
                tmp = new long[split.length];
                for (int i = 0; i < split.length; i++) {
                    Array.set(tmp, i, Long.parseLong(split[i]));
                }
                break;
            }
            case "double[]": {
                tmp = new double[split.length];
                for (int i = 0; i < split.length; i++) {
                    Array.set(tmp, i, Double.parseDouble(split[i]));
                }
                break;
            }
            case "byte[]": {
                tmp = new byte[split.length];
                for (int i = 0; i < split.length; i++) {
                    Array.set(tmp, i, Byte.parseByte(split[i]));
                }
                break;
            }
            case "boolean[]": {
                tmp = new boolean[split.length];
                for (int i = 0; i < split.length; i++) {
                    // Boolean.parseBoolean never throws: any text other than "true", ignoring
                    // case, becomes false.
                    Array.set(tmp, i, Boolean.parseBoolean(split[i]));
                }
                break;
            }
            case "String[]": {
                // The trimmed strings are used directly, so String items keep no surrounding
                // spaces.
                tmp = split;
                break;
            }
            default:
                // This exception is not among those xml2Bean catches, so it reaches the caller
                // unwrapped.
                throw new UnsupportedOperationException(
                        "only support array of int, long, double, byte, boolean and String");
        }
        field.set(bean, tmp);
    }

    private static <T> void generatePrimitiveType(T bean, Field field, String value, String typeName)
            throws IllegalAccessException {
        // typeName is the primitive's simple name. char is the only primitive that reaches
        // default, and, as in the array case, its exception escapes xml2Bean unwrapped.
        switch (typeName) {
            case "int": {
                // The value must be plain decimal text: "0x10" or "1 000" make the parse throw
                // NumberFormatException.
                field.set(bean, Integer.parseInt(value));
                break;
            }
            case "byte": {
                field.set(bean, Byte.parseByte(value));
                break;
            }
            case "long": {
                field.set(bean, Long.parseLong(value));
                break;
            }
            case "float": {
                field.set(bean, Float.parseFloat(value));
                break;
            }
            case "double": {
                field.set(bean, Double.parseDouble(value));
                break;
            }
            case "short": {
                field.set(bean, Short.parseShort(value));
                break;
            }
            case "boolean": {
                field.set(bean, Boolean.parseBoolean(value));
                break;
            }
            default:
                throw new UnsupportedOperationException("not support char type");
        }
    }

    private static boolean isBoxed(Class<?> type) {
        return type == Integer.class || type == Long.class || type == Double.class || type == Float.class
                || type == Short.class || type == Byte.class || type == Boolean.class || type == Character.class;
    }

    private static String printObjectArray(Object array) {
        // Array.getLength and Array.get accept primitive arrays, which a cast to Object[] would
        // not.
        int iMax = Array.getLength(array) - 1;
        if (iMax == -1) {
            return "[]";
        }

        StringBuilder sb = new StringBuilder();
        sb.append('[');
        // The loop has no exit condition and returns after the last element. The result has the
        // "[1, 2]" layout of Arrays.toString, with "null" for null entries.
        for (int i = 0; ; i++) {
            sb.append(Array.get(array, i));
            if (i == iMax) {
                return sb.append(']').toString();
            }
            sb.append(", ");
        }
    }

    /**
     * 将xml转换为java对象
     *
     * @param content xml报文
     * @param clazz   待解析的类
     * @param <T>     类型
     * @return 返回解析好的对象
     */
    public static <T> T xml2Bean(String content, Class<T> clazz) {
        try {
            // After trimming, content must start and end with the lowercased class name tag, and
            // the class needs a no-argument constructor. Fields whose tags are absent keep their
            // default values; static fields are never set.
            String className = clazz.getSimpleName().toLowerCase(Locale.ENGLISH);
            String startBlock = "<" + className + ">";
            String endBlock = "</" + className + ">";
            // Only the whole text is trimmed here; each field value is trimmed separately below.
            content = content.trim();
            if (content.startsWith(startBlock) && content.endsWith(endBlock)) {
                // getDeclaredConstructor() also finds a private no-argument constructor, but
                // newInstance on it throws IllegalAccessException, which is wrapped.
                T bean = clazz.getDeclaredConstructor().newInstance();
                Field[] fields = clazz.getDeclaredFields();
                for (Field field : fields) {
                    String fieldStartBlock = "<" + field.getName().toLowerCase(Locale.ENGLISH) + ">";
                    String fieldEndBlock = "</" + field.getName().toLowerCase(Locale.ENGLISH) + ">";
                    // indexOf returns the first match anywhere in the text, including inside an
                    // earlier nested element that has a field of the same name.
                    int startIndex = content.indexOf(fieldStartBlock);
                    int endIndex = content.indexOf(fieldEndBlock);
                    // If the end tag occurs before the start tag, startIndex exceeds endIndex and
                    // substring throws StringIndexOutOfBoundsException, which is not among the
                    // caught types.
                    if (startIndex >= 0 && endIndex >= 0 && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        String fieldValue = content
                                .substring(startIndex + fieldStartBlock.length(), endIndex).trim();
                        Class<?> fieldType = field.getType();
                        if (fieldType.isPrimitive()) {
                            generatePrimitiveType(bean, field, fieldValue, fieldType.getSimpleName());
                        } else if (fieldType.isArray()) {
                            String componentType = fieldType.getSimpleName();
                            // The brackets come from printObjectArray; text without them is split
                            // as it stands.
                            if (fieldValue.startsWith("[") && fieldValue.endsWith("]")) {
                                fieldValue = fieldValue.substring(1, fieldValue.length() - 1);
                            }
                            generateArrayType(bean, field, fieldValue, componentType);
                        } else if (fieldType.isEnum() || isBoxed(fieldType)) {
                            // An unknown constant name or a malformed number makes valueOf throw,
                            // which arrives as InvocationTargetException and is wrapped. Character
                            // has no valueOf(String), which is wrapped too.
                            Method valueOf = fieldType.getDeclaredMethod("valueOf", String.class);
                            // The static valueOf is invoked with a null receiver. For an enum, the
                            // text must equal a constant's name, which holds for bean2Xml output
                            // when the enum's toString returns the name.
                            Object enumValue = valueOf.invoke(null, fieldValue);
                            field.set(bean, enumValue);
                        } else if (fieldType.equals(String.class)) {
                            field.set(bean, fieldValue);
                        } else if (List.class.isAssignableFrom(fieldType)) {
                            // bean2Xml writes a list as "[a, b]": its items are split like an array's
                            // and read by the element type's valueOf (a String, or an untyped list's
                            // item, as it is).
                            Type itemType = field.getGenericType() instanceof ParameterizedType
                                    ? ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]
                                    : String.class;
                            List<Object> items = new ArrayList<>();
                            // The regex removes one leading "[" and one trailing "]". Items are
                            // then trimmed and blanks dropped, so "[1, 2]" for a List<Integer>
                            // gives Integer 1 and Integer 2.
                            for (String item : fieldValue.replaceAll("^\\[|]$", "").split(",")) {
                                String trim = item.trim();
                                if (trim.length() > 0) {
                                    items.add(itemType == String.class || !(itemType instanceof Class) ? trim
                                            : ((Class<?>) itemType).getDeclaredMethod("valueOf", String.class)
                                                    .invoke(null, trim));
                                }
                            }
                            // The field receives an ArrayList, so a field declared as a List type
                            // that ArrayList cannot be assigned to makes set throw
                            // IllegalArgumentException, which is wrapped.
                            field.set(bean, items);
                        } else {
                            // The value is rewrapped in the field's tag and parsed as the field's
                            // type. That type's outer tag check then requires the field's
                            // lowercased name to equal the type's lowercased simple name.
                            T nestedBean = xml2Bean(fieldStartBlock + fieldValue + fieldEndBlock, (Class<T>) fieldType);
                            field.set(bean, nestedBean);
                        }
                    }
                }
                return bean;
            } else {
                // This exception is not in the catch list below, so it passes through unchanged.
                throw new IdeaCustomException("invalid xml content...");
            }
        } catch (NoSuchMethodException | IllegalAccessException |
                InstantiationException | InvocationTargetException | IllegalArgumentException e) {
            // NumberFormatException from the parsers is an IllegalArgumentException, so it is
            // wrapped here too.
            throw new IdeaCustomException("failed to parse bean", e);
        }
    }
}
