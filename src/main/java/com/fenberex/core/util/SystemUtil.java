package com.fenberex.core.util;

import com.fenberex.core.constant.WorldConstant;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * 系统公用类库,对系统资源进行操作的类库
 *
 */

public class SystemUtil{
    static Logger logger =Logger.getLogger(ReflectionUtil.class.getName());
    private SystemUtil(){}

    /**
     * 功能：取出路径配置命令里支持的路径前辍,转成完整的路径,相对路径转绝对路径
     *
     * @param relativePath the 路径
     * @return 路径全称
     */
    public static String getConfigPath(String relativePath){
        String configPath = "";
        // A null relativePath throws NullPointerException here. The prefixes are tested in order,
        // and anything that matches none of them falls through to the relative-path branch.
        if (relativePath.startsWith("classpath:")) {
            // classpath模式加载路径
            relativePath = StrUtil.trim(relativePath,"classpath:",true);
            configPath = PathUtil.getAbsolutePath(relativePath);
        }else if (relativePath.indexOf("WEB-INF/classes") == 0) {
            // 借用servlet的classes路径,web模式加载路径,从系统根开始全称
            configPath = PathUtil.getWebConfigPath(relativePath);
        }else if (relativePath.indexOf("/WEB-INF/classes") == 0){
            // 借用servlet的classes路径,web模式加载路径,从Web项目开始全称
            configPath = PathUtil.getWebConfigPath(relativePath.substring(1));
        }else{
            // 相对路径开发模式加载路径
            configPath = PathUtil.getAbsolutePath(relativePath);
        }
        return configPath;
    }

    /**
     * 比较 frtClass是否是secClass的父类或所实现的接口
     * @param frtClass 父类
     * @param secClass 子类
     * @return boolean 是父类关系返回true,否则返回false
     */
    public static boolean isSuperClass(Class <?> frtClass, Class <?> secClass){
      boolean isSuperClass = false;
      String frtClassName = frtClass.getName();
      String secClassName = "";
      // The interfaces are read before secClass moves up to its superclass, so the first pass
      // checks secClass's own interfaces. Super-interfaces of those interfaces are never walked.
      Class [] interfaces = secClass.getInterfaces();
      // secClass is null when the argument is an interface, a primitive or Object. secClassName
      // then stays "" and the loop checks only the direct interfaces.
      secClass = secClass.getSuperclass();
      // This flag carries the inner loop's break out to the outer for(;;).
      boolean hasBreaked = false;
      if (secClass != null){
          secClassName = secClass.getName();
      }
      // 从子类的父类开始, 沿继承链循环判断
      for (;;){
          // secClass itself is never compared, so isSuperClass(X, X) matches only through X's
          // superclass chain or its interfaces.
          if (secClassName.equals(frtClassName)){
            // 找到父类
            isSuperClass =true;
            break;
          }else{
              // 比较接口
              if (interfaces != null){
                  for (int i = 0; i< interfaces.length; i++){
                      secClassName = interfaces[i].getName();
                      if (secClassName.equals(frtClassName)){
                          isSuperClass = true;
                          hasBreaked = true; // 已经跳出
                          break;
                      }
                  }
                  // 已经跳出
                  if (hasBreaked){ // 已经跳出
                      break;
                  }
              }
          }
          if (secClass != null){
              // 比较父类
              // The interfaces of the class just compared are read before moving up, so the next
              // pass checks them together with its superclass.
              interfaces = secClass.getInterfaces();
              secClass = secClass.getSuperclass();
              if (secClass != null) {
                  secClassName = secClass.getName();
              }
          }
          // The walk ends when the chain runs out, after java.lang.Object has been compared.
          if (secClass == null){
              // 已经跳出
              break;
          }
      }
      return isSuperClass;
  }


    /**
     * 比较 两个类是否相同
     * @param classA Class
     * @param classB Class
     * @return boolean
     */
    public static boolean isSameClass(Class <?> classA, Class <?> classB){
        boolean retVal = false;
        // Classes are compared by name only, so same-named classes from different class loaders
        // count as the same. Otherwise the method is true when classA is a superclass or interface
        // of classB.
        if (classA.getName().equals(classB.getName())){
            retVal = true;
        }else{
            retVal=isSuperClass(classA, classB);
        }
        return retVal;
    }

    /**
     * 比较 frtClass是否是secClass的派生类
     * @param frtClass Class
     * @param secClass Class
     * @return boolean
     */
    public static boolean isDerivedClass(Class <?> frtClass, Class <?> secClass){
        // The arguments are swapped, so this is true when secClass is a superclass or interface of
        // frtClass.
        return isSuperClass(secClass, frtClass);
    }


    /**
     * 取得类对象所在的目录,起始目录为System classpath目录,绝对路径<br>
     * 也可以用Class.class.getResource("/")取classpath
     *
     * @param obj 对象
     * @return the class file path
     */
    public static String getClassPath(Object obj){
        return getClassPath(obj.getClass());
    }
    /**
     * 取得类对象所在的目录
     *
     * @param cls 类Class对象
     * @return the class file path
     */
    public static String getClassPath(Class <?> cls){
        String classPath = "";
        // getResource("/") resolves the classpath root for this class's loader. If no root is
        // found it returns null, and the next line throws.
        URL url = cls.getResource("/");
        classPath =url.getFile();
        // 路径中不含系统分隔符时,去掉开头的斜杠并把"/"转换为"\"
        if (classPath.indexOf(WorldConstant.FILE_SEPARATOR) == -1){
            // For example, "/C:/app/classes/" becomes "C:\app\classes\".
            classPath = classPath.substring(1);
            classPath = StrUtil.replaceStr(classPath,"/","\\");
        }
        return classPath;
    }

    /**
     * 取得类字符名所在的目录
     * @param className 类名字符串
     * @return 类名字符串所在的目录
     */
    public static String getClassPath(String className) {
          String classPath = "";
          try{
              // Class.forName loads and initializes the class. An unknown name is logged and
              // yields "" rather than an exception.
              Class<?> cls = Class.forName(className);
              classPath =getClassPath(cls);
          }catch(ClassNotFoundException ex){
              logger.severe(ex.getMessage());
          }
          return  classPath;
    }

    /**
     * 取得类对象所在的目录
     *
     * @return the class file path
     */
    public static String getClassPath(){
        return getClassPath(SystemUtil.class);
    }

    /**
     * Method toString.
     * 功能：对象的值字符串输出,输出格式在对象名后加方括弧, 方括弧中为对象的成员名 = 成员的值列表
     *
     * @param obj 对象
     *
     * @return String
     */
    public static String toString(Object obj){
        String retVal = "";
        if (obj != null){
            Class <?> cl = obj.getClass();
            retVal = cl.getName();
            // The output has one bracketed group per class, from the object's own class up to but
            // excluding Object, so a plain Object gives "java.lang.Object[]". For example,
            // "pkg.B[x = 1,y = null][z = 2]", where z is declared in B's superclass. Static fields
            // are listed too.
            do{
                retVal += "[";
                Field[] fields = cl.getDeclaredFields();
                // setAccessible lets private fields be read. It throws at runtime if the declaring
                // class's module does not open that package.
                AccessibleObject.setAccessible(fields, true);
                for (int i = 0; i < fields.length; i++){
                    Field f = fields[ i ];
                    retVal += f.getName() + " = ";
                    try{
                        // A field that cannot be read is logged, and its entry ends at " = " with
                        // no value.
                        Object val = f.get(obj);
                        if (val == null){
                            retVal += "null";
                        }else{
                            retVal += val.toString();
                        }
                    }catch (Exception ex){
                        logger.severe(ex.getMessage());
                    }
                    if (i < fields.length - 1){
                        retVal += ",";
                    }
                }
                retVal += "]";
                cl = cl.getSuperclass();
            }while (cl != null && cl != Object.class);
        }else{
            retVal = "null";
        }
        return retVal;
    }

    /**
     * 方法getPackageName.
     * 取得对象的包名
     *
     * @param obj 对象
     *
     * @return 对象的包名
     */
    public static String getPackageName(Object obj){
        return getPackageName(obj.getClass());
    }

    /**
     * 方法getPackageName.
     * 功能：取得对象的包名
     *
     * @param cls 类Class
     *
     * @return 对象的包名
     */
    public static String getPackageName(Class <?> cls){
        return cls.getPackage().getName();
    }

    /**
     * Gets the package name.
     *
     * @param className 类名
     *
     * @return 对象的包名
     */
    public static String getPackageName(String className){
          try{
              // Unlike getClassPath(String), an unknown class name yields null here.
              Class<?> cls = Class.forName(className);
              return getPackageName(cls);
          }catch(ClassNotFoundException ex){
              ex.printStackTrace();
          }
          return null;
    }

    /**
     * 方法getClassName.
     * 功能:取出类所在的类名
     *
     * @param cls Class
     *
     * @return String
     */
    public static String getClassName(Class <?> cls){
        String clsName = cls.getName();
        if (clsName.indexOf(".") > -1){
            // Only the part after the last dot is kept. For example, "a.b.Outer$Inner" gives
            // "Outer$Inner", and the array name "[Ljava.lang.String;" gives "String;".
            clsName = clsName.substring(clsName.lastIndexOf(".") + 1);
        }
        return clsName;
    }

    /**
     * 取出对象的类名,对象为空时返回空串
     *
     * @param obj Object
     *
     * @return String
     */
    public static String getClassName(Object obj){
        String clsName = "";
        if (obj != null){
            clsName = getClassName(obj.getClass());
        }
        return clsName;
    }

    /**
     * 方法getPropertyValue.
     * 功能：取出对象property的值
     *
     * @param obj Object
     * @param property String
     *
     * @return String
     */
    public static String getPropertyValue(Object obj, String property){
        String propValue = "";
        if (obj != null){
            Class <?> cl = obj.getClass();
            String className = cl.getName();
            Field[] fields = cl.getDeclaredFields();
            AccessibleObject.setAccessible(fields, true);
            for (int i = 0; i < fields.length; i++){
                Field f = fields[ i ];
                className += f.getName() + "=";
                try{
                    Object val = f.get(obj);
                    if (val == null){
                        className += "null";
                    }else{
                        className += val.toString();
                    }
                    if (f.getName().equals(property)){
                        propValue = String.valueOf(val);
                    }
                }catch (Exception ex){
                    logger.severe(ex.getMessage());
                }
                if (i < fields.length - 1){
                    className += ",";
                }
            }
            className += "]";
        }
        return propValue;
    }


    /**
     * 取用户的工作目录.
     *
     * @return 系统工作目录
     */
    public static String getUserDir(){
        return System.getProperty("user.dir");
    }


    /**
     * 取用户的临时目录.
     *
     * @return tmp dir
     */
    public static String getTmpDir(){
        return WorldConstant.TMP_DIR;
    }

    /** Constant baseTypes. */
    static List <String> baseTypes = new ArrayList <String>();
    /** Constant containerTypes. */
    static List <String> containerTypes = new ArrayList <String>();
    /** Constant mapTypes. */
    static List <String> mapTypes = new ArrayList <String>();

    static{
        // Entries are matched against Class.getName() exactly. Primitives match, but wrapper types
        // such as java.lang.Integer do not.
        baseTypes.add("int");
        baseTypes.add("long");
        baseTypes.add("short");
        baseTypes.add("double");
        baseTypes.add("char");
        baseTypes.add("byte");
        baseTypes.add("float");
        baseTypes.add("boolean");
        baseTypes.add("java.lang.String");
        
        // Only fields declared with exactly the type java.util.Collection or java.util.Map match.
        // Fields typed List, Set or HashMap do not.
        containerTypes.add("java.util.Collection");
        mapTypes.add("java.util.Map");        
    }
    

    /**
     * 判断变量是否是系统基本类型.
     * @param field 类字段
     * 
     * @return boolean
     */
    public static boolean isBaseField(Field field) {
        boolean returnValue = false;
        // A null field yields false.
        if (field != null) {
            String fieldType = field.getType().getName();
            returnValue = baseTypes.contains(fieldType);
        }
        return returnValue;
    }
    
    /**
     * 判断变量是否是系统集合类型.
     * @param field 类字段
     * 
     * @return boolean
     */
    public static boolean isContainerField(Field field){
        boolean returnValue = false;
        if(field != null){
            String fieldType = field.getType().getName();
            returnValue = containerTypes.contains(fieldType);
        }
        return returnValue;
    }
    
    /**
     * 判断变量是否是系统映射类型.
     * @param field 类字段
     * 
     * @return boolean
     */
    public static boolean isMapField(Field field){
        boolean returnValue = false;
        if (field != null) {
            String fieldType = field.getType().getName();
            returnValue = mapTypes.contains(fieldType);
        }
        return returnValue;
    }

}
