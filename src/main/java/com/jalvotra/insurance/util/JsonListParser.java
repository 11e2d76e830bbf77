/*
 * Turns a JSON array into a typed list with Gson.
 */
package com.jalvotra.insurance.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Job：Gson 解析 JSON 数组；空或无法解析时返回空列表
 */
public class JsonListParser {

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> list = null;
        if (!StringUtils.isBlank(json)) {
            try {
                // getParameterized builds List of clazz at runtime, since T cannot be captured by
                // a TypeToken subclass; a JSON null gives null, replaced below with an empty list.
                list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            } catch (RuntimeException e) {
                DebugLog.error("JSON 解析失败: " + json);
            }
        }
        return list == null ? new ArrayList<T>() : list;
    }
}
