package com.fenberex.core.util.gen;

import com.fenberex.core.util.StrUtil;

import java.lang.reflect.Field;

/**
 * <p>Title:输出两个类的转换代码 </p>
 * <p>Description:输出两个类的转换代码 </p>
 * <p>最大好处是可以减少编写过程中大小写错误，以保证JAVA的大小写敏感性</p>
 */
public class  CreateConvertCode{

	/**
	 * 打印代码
	 * @param clazz 类Class
	 * @param name1 类名
	 * @param name2 类名
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public static void CreateCode(Class clazz,String name1,String name2)throws InstantiationException, IllegalAccessException {
		Field[] fields = clazz.getDeclaredFields();
		Field field = null;
		String fieldName = null;

		// Uses only fields declared on clazz itself, not inherited ones; this first pass prints
		// the copy from name2 into name1.
		for (int i = 0; i < fields.length; i++) {
			field = fields[i];
			field.setAccessible(true);
			fieldName = field.getName();
			System.out.println(name1+".set"+StrUtil.upperCapital(fieldName)+"("+name2+".get"+StrUtil.upperCapital(fieldName)+"() );");
		}

		// The second pass prints the reverse copy, from name1 into name2, in the same field order.
		for (int i = 0; i < fields.length; i++) {
			field = fields[i];
			field.setAccessible(true);
			fieldName = field.getName();
			System.out.println(name2+".set"+StrUtil.upperCapital(fieldName)+"("+name1+".get"+StrUtil.upperCapital(fieldName)+"() );");
		}
	}
}
