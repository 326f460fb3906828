/*
 * Mutable holder pairing a component method name with its argument array, filled through setters
 * and read back through getters.
 */
package com.bytedance.adsdk.zmn.fs.invoke;

import java.util.Arrays;

/**
 * 组件方法调用结果实体
 */
public class MethodResult {

    /**
     * 方法名称
     */
    private String methodName;

    /**
     * 方法参数
     */
    private Object[] args;

    /**
     * 设置方法名称
     *
     * @param methodName 方法名称
     */
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * 设置方法参数
     *
     * @param args 方法参数
     */
    public void setArgs(Object[] args) {
        // Stores the array reference as given, so later changes by the caller show through
        // getArgs.
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        // Arrays.toString lists each argument and prints null when no array was ever set.
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }

    public String getMethodName() {
        return methodName;
    }
}
