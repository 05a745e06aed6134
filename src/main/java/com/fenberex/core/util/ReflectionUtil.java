/*
 * Reads, writes and invokes class members by name through Java reflection, and builds objects from
 * class names and argument arrays. Field lookups climb the superclass chain through getField and
 * getProperties, and hasProperty, copyData, fillData and getIntersection all depend on the name
 * list that getProperties builds. The setProperty(Object, ...) overload turns mismatched values
 * into primitive fields by parsing their text, and copyData and fillData pair getProperty with it
 * to move same-named fields between objects. Most checked failures are logged at severe level and
 * rethrown, while several methods wrap them in RuntimeException or AppException.
 */
package com.fenberex.core.util;

import com.fenberex.core.exception.base.AppException;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ReflectionUtil {
	/**
	 * Shared by every static method here; errors are logged at severe level just before being
	 * rethrown.
	 */
	static Logger logger = Logger.getLogger(ReflectionUtil.class.getName());

	/**
	 * Create an instance of the class and set the field on it directly.
	 * 
	 * @param className
	 * @param fieldName
	 * @param fieldValue
	 * @return the new instance
	 */
	public static Object setProperty(String className, String fieldName,
			Object fieldValue) throws InstantiationException,
			IllegalAccessException, ClassNotFoundException {
		Object owner = null;
		try {
			// Class.newInstance needs an accessible no-argument constructor; the field may be
			// declared on any superclass because getField climbs the hierarchy.
			owner = Class.forName(className).newInstance();
			Class ownerClass = owner.getClass();
			Field field = getField(ownerClass, fieldName);
			field.setAccessible(true);
			field.set(owner, fieldValue);
			return owner;
		} catch (InstantiationException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (IllegalAccessException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (ClassNotFoundException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		}
	}

	public static Object setProperty(Object owner, String fieldName,
			Object fieldValue) {
		// Passing a Class object instead of an instance is rejected with a null result, so static
		// fields cannot be set through this overload.
		if (owner instanceof Class) {
			return null;
		}
		try {
			Class ownerClass = owner.getClass();
			// When no class in the hierarchy declares the field, the owner is returned unchanged
			// and no error is raised.
			if (hasProperty(ownerClass, fieldName)) {
				Field field = getField(ownerClass, fieldName);
				field.setAccessible(true);
				// If the field value is null,to alter field to null.
				if (fieldValue == null) {
					field.set(owner, null);
				} else {
					Class fieldType = field.getType();
					String typeName = fieldType.getName();
					Class valueType = fieldValue.getClass();
					// Primitive targets are converted from the value's toString text, e.g. an int
					// field given the String "42" receives setInt(42), and a boolean given "TRUE"
					// becomes true after lowercasing; any text other than "true" yields false.
					// Unparseable text throws NumberFormatException, which the catch at the end
					// wraps in RuntimeException.
					if (SystemUtil.isSameClass(fieldType, valueType)) {
						field.set(owner, fieldValue);
					} else {
						if (typeName.equals("boolean")) {
							field.setBoolean(owner, Boolean.valueOf(
									fieldValue.toString().toLowerCase())
									.booleanValue());
						} else if (typeName.equals("int")) {
							field.setInt(owner, Integer.parseInt(fieldValue
									.toString()));
						} else if (typeName.equals("long")) {
							field.setLong(owner, Long.parseLong(fieldValue
									.toString()));
						} else if (typeName.equals("float")) {
							field.setFloat(owner, Float.parseFloat(fieldValue
									.toString()));
						} else if (typeName.equals("byte")) {
							field.setByte(owner, Byte.parseByte(fieldValue
									.toString()));
						} else if (typeName.equals("short")) {
							field.setShort(owner, Short.parseShort(fieldValue
									.toString()));
						} else if (typeName.equals("double")) {
							field.setDouble(owner, Double
									.parseDouble(fieldValue.toString()));
						} else {
							// For non-primitive fields whose type does not match, the first public
							// method named "set" plus the capitalised field name is invoked with
							// the raw value; if there is none, the field is left untouched.
							String methodName = "set"
									+ StrUtil.upperCapital(fieldName);
							Method[] methods = ownerClass.getMethods();
							Method method = null;
							for (int i = 0; i < methods.length; i++) {
								method = methods[i];
								if (method.getName().equals(methodName)) {
									method.setAccessible(true);
									method.invoke(owner, new Object[] { fieldValue });
									return owner;
								}
							}
						}
					}
				}
			}
			return owner;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Searches the class and then each superclass in turn; returns null when no class in the chain
	 * declares the name, so callers that dereference the result need the field to exist.
	 */
	public static Field getField(Class cls, String fieldName) {
		Field field = null;
		try {
			field = cls.getDeclaredField(fieldName);
		} catch (NoSuchFieldException ex) {
			cls = cls.getSuperclass();
			if (cls != null) {
				return getField(cls, fieldName);
			}
		}
		return field;
	}

	public static Object getStaticProperty(String className, String fieldName)
			throws ClassNotFoundException, IllegalAccessException {
		Object property = null;
		try {
			Class ownerClass = Class.forName(className);
			Field field = getField(ownerClass, fieldName);
			field.setAccessible(true);
			// For a static field the object argument of Field.get is ignored, so passing the Class
			// works.
			property = field.get(ownerClass);
		} catch (ClassNotFoundException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (IllegalAccessException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		}
		return property;
	}

	/**
	 * Invoke the first declared method with the given name, searching from the
	 * owner's class up through its superclasses. NoSuchMethodException is
	 * thrown when no such method is found.
	 * 
	 * @param owner
	 * @param methodName
	 * @param args
	 */
	public static Object invokeMethod(Object owner, String methodName,
			Object[] args) throws NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		// The argument array and every element must be non-null, since each element's getClass is
		// read below.
		Method method = null;
		Class ownerClass = owner.getClass();
		// 用构造进来的参数去获得类型列表
		Class[] argsClass = new Class[args.length];
		for (int i = 0, j = args.length; i < j; i++) {
			argsClass[i] = args[i].getClass();
		}

		// 从自身开始查找对应的方法
		for (Class curClass = ownerClass; curClass != null; curClass = curClass
				.getSuperclass()) {
			// 扫描本层定义的所有函数.
			Method[] methods = curClass.getDeclaredMethods();
			// The first declared method with a matching name wins regardless of its parameter
			// list; getDeclaredMethods returns methods in no particular order, so overloads make
			// the choice unpredictable.
			for (int i = 0; i < methods.length; i++) {
				method = methods[i];
				if (method.getName().equals(methodName)) {
					break;
				} else {
					// Resetting to null makes a non-null value after the loop mean a name match,
					// which also stops the climb to the superclass.
					method = null;
				}
			}
			if (method != null) {
				break;
			}
		}

		if (method == null) {
			throw new NoSuchMethodException();
		} else {
			// No setAccessible call is made here, so invoking a private method found this way can
			// raise IllegalAccessException.
			return method.invoke(owner, args);
		}
	}

	/**
	 * Unlike invokeMethod, the method is matched by name and by the runtime
	 * types of the arguments. Enable access for private method.
	 * NoSuchMethodException maybe throw without find the method.
	 * 
	 * @param owner
	 * @param methodName
	 * @param args
	 */
	public static Object invokeMethod2(Object owner, String methodName,
			Object[] args) throws NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		Method method = null;
		Class ownerClass = owner.getClass();
		// 用构造进来的参数去获得类型列表
		Class[] argsClass = new Class[args.length];
		for (int i = 0, j = args.length; i < j; i++) {
			argsClass[i] = args[i].getClass();
		}

		// 从自身开始查找对应的方法
		for (Class curClass = ownerClass; curClass != null; curClass = curClass
				.getSuperclass()) {
			// 按照参数类型，查找本层声明的方法
			try {
				// The runtime argument classes must equal the declared parameter types exactly: a
				// parameter declared as int or Object is not matched by an Integer or String
				// argument. A failed lookup is printed and the search continues in the superclass.
				method = curClass.getDeclaredMethod(methodName, argsClass);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (method != null) {
				method.setAccessible(true);
				break;
			}
		}
		if (method == null) {
			throw new NoSuchMethodException();
		} else {
			return method.invoke(owner, args);
		}
	}

	/**
	 * Enable to access all static restricted methods.
	 * NoSuchMethodException maybe throw without find the method.
	 * 
	 * @param className
	 * @param methodName
	 * @param args
	 */
	public static Object invokeStaticMethod(String className,
			String methodName, Object[] args) throws ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		try {
			Class ownerClass = Class.forName(className);
			// 用构造进来的参数去获得类型列表
			Class[] argsClass = new Class[args.length];
			for (int i = 0, j = args.length; i < j; i++) {
				argsClass[i] = args[i].getClass();
			}
			// Only the named class itself is searched, not its superclasses, and parameter types
			// must equal the arguments' runtime classes exactly.
			Method method = ownerClass
					.getDeclaredMethod(methodName, argsClass); // 必须显式指定参数类型
			method.setAccessible(true);
			// The null target is what makes this a static call; an instance method found here
			// would fail.
			return method.invoke(null, args);
		} catch (ClassNotFoundException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (NoSuchMethodException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (IllegalAccessException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (InvocationTargetException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		}
	}

	/**
	 * Return the parameterized constructor object by className.
	 * 
	 * @param className
	 * @param args
	 */
	public static Object newInstance(String className, Object[] args)
			throws InstantiationException, ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {

		Object obj = null;

		try {

			Class newoneClass = Class.forName(className);
			// 用构造进来的参数去获得类型列表
			Class[] argsClass = new Class[args.length];
			for (int i = 0, j = args.length; i < j; i++) {
				argsClass[i] = args[i].getClass();
			}
			// 通过参数类型列表，找到对应的构造函数.
			Constructor cons = newoneClass.getConstructor(argsClass);

			obj = cons.newInstance(args);

			return obj;
		} catch (ClassNotFoundException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (NoSuchMethodException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (IllegalAccessException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (InvocationTargetException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (InstantiationException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		}
	}

	/**
	 * Delegates to Class.isInstance, so a null obj gives false.
	 */
	public static boolean isInstance(Object obj, Class cls) {
		return cls.isInstance(obj);
	}

	public static Object getByArray(Object array, int index) {
		// Works on both object and primitive arrays, boxing primitive elements; a non-array or
		// out-of-range index throws.
		return Array.get(array, index);
	}

	/**
	 * Get the names of all the fields declared in the class plus, recursively,
	 * those of its superclasses (java.lang.Object excluded).
	 * 
	 * @param cls
	 * @return
	 */
	public static List<String> getProperties(Class<?> cls) {
		// Names are gathered subclass first; a name that is redeclared in a superclass appears
		// once, at its subclass position.
		List<String> properties = new ArrayList<String>();
		Field field = null;
		Field[] fields;
		String clsName = cls.getName();
		while (true) {
			// Get the properties of current class
			fields = cls.getDeclaredFields();
			if (fields != null && fields.length > 0) {
				for (int i = 0, fieldCount = fields.length; i < fieldCount; i++) {
					field = fields[i];
					if (!properties.contains(field.getName())) {
						properties.add(field.getName());
					}
				}
			}
			cls = cls.getSuperclass();
			if (cls == null) {
				break;
			} else {
				clsName = cls.getName();
				// Object is excluded by name; an interface or Object itself ends the loop when
				// getSuperclass returns null.
				if (clsName.equals("java.lang.Object")) {
					break;
				}
			}
		}
		return properties;
	}

	/**
	 * Get all the fields declared in the class plus, recursively, those of its
	 * superclasses. The search stops at the first class that declares no
	 * fields.
	 * 
	 * @param cls
	 * @return
	 */
	public static List getFields(Class cls) {
		List properties = new ArrayList();
		Field field = null;
		Field[] fields;
		String clsName = cls.getName();
		while (true) {
			// Get the properties of current class
			fields = cls.getDeclaredFields();
			if (fields != null && fields.length > 0) {
				for (int i = 0, fieldCount = fields.length; i < fieldCount; i++) {
					field = fields[i];
					// Field equality compares declaring class, name and type, so same-named fields
					// from different classes are all kept.
					if (!properties.contains(field)) {
						properties.add(field);
					}
				}
			} else {
				break;
			}
			cls = cls.getSuperclass();
			if (cls == null) {
				break;
			} else {
				clsName = cls.getName();
				if (clsName.equals("java.lang.Object")) {
					break;
				}
			}
		}
		return properties;
	}

	/**
	 * Whether the class or one of its superclasses declares the field.
	 * 
	 * @param cls
	 * @param property
	 * @return
	 */
	public static boolean hasProperty(Class cls, String property) {
		boolean hasProperty = false;
		// The full name list is rebuilt on every call, so calls inside loops repeat the whole
		// hierarchy scan.
		List fields = getProperties(cls);
		if (fields != null) {
			hasProperty = fields.contains(property);
		}
		return hasProperty;
	}

	/**
	 * Get the property names that both classes have.
	 * 
	 * @param clsa
	 * @param clsb
	 * @return
	 */
	public static List getIntersection(Class clsa, Class clsb) {
		List propertiesA = getProperties(clsa);
		List propertiesB = getProperties(clsb);
		// Removing shifts later elements left, so i is decremented to revisit the same index.
		// Example: A = [a, b, c], B = [a, c]: at i = 1 "b" is removed, i drops to 0 and then rises
		// to 1, where "c" now sits and is kept, giving [a, c].
		for (int i = 0; i < propertiesA.size(); i++) {
			if (!propertiesB.contains(propertiesA.get(i))) {
				propertiesA.remove(propertiesA.get(i));
				i--;
			}
		}
		return propertiesA;

	}

	/**
	 * Copy the data which have the same property name from an object to another
	 * object.
	 * 
	 * @param fromObj
	 * @param toObj
	 */
	public static void copyData(Object fromObj, Object toObj) {
		// Null on either side makes the copy a no-op; any failure from getProperty or setProperty
		// surfaces as a RuntimeException.
		try {
			if (fromObj == null || toObj == null) {
				return;
			}
			List fromProps = getProperties(fromObj.getClass());
			List toProps = getProperties(toObj.getClass());
			int propCount = fromProps.size();
			String fieldName = "";
			Object fieldValue = null;
			for (int i = 0; i < propCount; i++) {
				fieldName = String.valueOf(fromProps.get(i));
				// Only names present in both hierarchies are copied, and setProperty applies its
				// text-to-primitive conversion when the two field types differ.
				if (toProps.contains(fieldName)) {
					fieldValue = getProperty(fromObj, fieldName);
					setProperty(toObj, fieldName, fieldValue);
				}
			}
		} catch (RuntimeException ex) {
			throw new RuntimeException(ex);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * To fill data to a class which is different from fromObj.Class but two
	 * classes should have the same properties(property name).The toClass must
	 * be a concrete class with parameterless constructor.
	 * 
	 * @param fromObj
	 * @param toClass
	 * @return toObj
	 */
	public static Object fillData(Object fromObj, Class toClass)
			throws IllegalAccessException, InstantiationException {
		Object retObj = null;
		try {
			if (fromObj == null) {
				return null;
			}
			List fromProps = getProperties(fromObj.getClass());
			List toProps = getProperties(toClass);
			// The target is created before any copying, so a missing no-argument constructor fails
			// fast with InstantiationException or IllegalAccessException, which are logged and
			// rethrown unwrapped.
			retObj = toClass.newInstance();
			int propCount = fromProps.size();
			String fieldName = "";
			Object fieldValue = null;
			for (int i = 0; i < propCount; i++) {
				fieldName = String.valueOf(fromProps.get(i));
				if (toProps.contains(fieldName)) {
					fieldValue = getProperty(fromObj, fieldName);
					setProperty(retObj, fieldName, fieldValue);
				}
			}
		} catch (IllegalAccessException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (InstantiationException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (Exception ex) {
			logger.severe(ex.getMessage());
			throw new RuntimeException(ex);
		}
		return retObj;
	}

	/**
	 * Get Object by class and parameters.
	 * 
	 * @param cls
	 * @param parameters
	 * @return T
	 */
	public static <T> T getInstance(Class<T> cls, Object... parameters) {
		T instance = null;
		try {
			// A null or empty parameter array selects the no-argument constructor.
			if (parameters == null || parameters.length == 0) {
				instance = cls.newInstance();
			} else {
				Constructor[] constructors = cls.getConstructors();
				if (constructors != null) {
					// Exact type matching is tried before assignability, so with constructors
					// (Object) and (String) a String argument picks (String) even if (Object) is
					// listed first. A null result from both leaves the instance null.
					Constructor validConstructor = getEntireMatchConstructor(
							constructors, parameters);
					if (validConstructor == null) {
						validConstructor = getPartMatchConstructor(
								constructors, parameters);
					}
					if (validConstructor != null) {
						instance = (T) validConstructor
								.newInstance(parameters);
					}
				}
			}
		} catch (Throwable ex) {
			// Every failure, including errors thrown by the constructor itself, is wrapped in
			// AppException.
			throw new AppException(ex);
		}
		return instance;
	}

	private static Constructor getEntireMatchConstructor(
			Constructor[] constructors, Object... parameters) {
		Constructor validConstructor = null;
		int parameterCount = parameters.length;
		for (Constructor constructor : constructors) {
			Class[] paraTypes = constructor.getParameterTypes();
			if (paraTypes.length == parameterCount) {
				int inValidCount = 0;
				for (int j = 0; j < parameterCount; j++) {
					if (parameters[j] != null) {
						// Types are compared by fully qualified name, so a primitive parameter
						// such as int never equals the boxed argument's class java.lang.Integer.
						if (!paraTypes[j].getName().equals(
								parameters[j].getClass().getName())) {
							inValidCount++;
						}
					} else if (paraTypes[j].isPrimitive()) {
						inValidCount++;
					}
				}
				if (inValidCount == 0) {
					validConstructor = constructor;
					break;
				}
			}
		}
		return validConstructor;
	}

	private static Constructor getPartMatchConstructor(
			Constructor[] constructors, Object... parameters) {
		Constructor validConstructor = null;
		int parameterCount = parameters.length;
		for (Constructor constructor : constructors) {
			Class[] paraTypes = constructor.getParameterTypes();
			if (paraTypes.length == parameterCount) {
				int inValidCount = 0;
				for (int j = 0; j < parameterCount; j++) {
					if (parameters[j] != null) {
						Class conCls = paraTypes[j];
						Class paraCls = parameters[j].getClass();
						// isAssignableFrom allows subclasses and interface implementations, but
						// int.isAssignableFrom(Integer.class) is false, so constructors with
						// primitive parameters are not chosen here for non-null arguments either.
						if (!conCls.isAssignableFrom(paraCls)) {
							inValidCount++;
						}
					} else if (paraTypes[j].isPrimitive()) {
						inValidCount++;
					}
				}
				if (inValidCount == 0) {
					validConstructor = constructor;
					break;
				}
			}
		}
		return validConstructor;
	}

	/**
	 * Get Object by class name and parameters.
	 * 
	 * @param className
	 * @param parameters
	 * @return Object
	 */
	public static Object getInstance(String className, Object[] parameters)
			throws ClassNotFoundException, InstantiationException,
			SecurityException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		Object instance = null;
		try {
			Class cls = Class.forName(className);
			if (parameters == null || parameters.length == 0) {
				instance = cls.newInstance();
			} else {
				Constructor[] constructors = cls.getConstructors();
				if (constructors != null) {
					Constructor constructor = null;
					Class[] paraTypes = null;
					// The first public constructor with the same parameter count is used; argument
					// types are not checked, so Constructor.newInstance may throw
					// IllegalArgumentException.
					for (int i = 0; i < constructors.length; i++) {
						constructor = constructors[i];
						paraTypes = constructor.getParameterTypes();
						if ((paraTypes != null) && 
								(paraTypes.length==parameters.length)) {
							break;
						}
					}
					if (constructor != null) {
						instance = constructor.newInstance(parameters);
					}
				}
			}
		} catch (ClassNotFoundException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (InstantiationException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (IllegalAccessException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (IllegalArgumentException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (InvocationTargetException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		} catch (SecurityException ex) {
			logger.severe(ex.getMessage());
			throw ex;
		}
		return instance;
	}

	/**
	 * Return the variable of the object directly(Enable access all restricted)
	 * Returns null if the field is not found.
	 * 
	 * @param <T>
	 * @param owner
	 * @param fieldName
	 */
	public static <T, O> T getProperty(O owner, String fieldName) {
		T retVal = null;
		try {
			// The owner must be non-null; the unchecked cast to T means a wrong expected type
			// fails with ClassCastException at the caller.
			Class ownerClass = owner.getClass();
			Field field = getField(ownerClass, fieldName);
			if (field != null) {
				String fieldType = field.getType().getName();
				// For fields of this one type name the value is read through a public getter named
				// get, is or has plus the capitalised field name; if none of these names is found,
				// the result stays null.
				if (fieldType.equals("com.sinoprof.base.calen.SimpleCalendar")) {
					String[] methodNames = new String[] {
							"get" + StrUtil.upperCapital(fieldName),
							"is" + StrUtil.upperCapital(fieldName),
							"has" + StrUtil.upperCapital(fieldName) };
					Method[] methods = ownerClass.getMethods();
					if (methods != null && methods.length > 0) {
						boolean foundMethod = false;
						for (Method method : methods) {
							foundMethod = false;
							for (String methodName : methodNames) {
								if (method.getName().equals(methodName)) {
									retVal = (T) method.invoke(owner);
									foundMethod = true;
									break;
								}
							}
							if (foundMethod) {
								break;
							}
						}
					} else {
						field.setAccessible(true);
						retVal = (T) field.get(owner);
					}
				} else {
					field.setAccessible(true);
					retVal = (T) field.get(owner);
				}
				// String fields are passed through StrUtil.nullToString before being returned.
				if (fieldType.equals("java.lang.String")) {
					retVal = (T) StrUtil.nullToString((String) retVal);
				}
			}
		} catch (Throwable ex) {
			throw new AppException(ex);
		}
		return retVal;
		
	}

}
