/*
 * Describes the HTTP request bound to one reflected Java method: verb, relative URL, headers,
 * body, encoding flags and per-parameter handlers. Builder captures the method's annotations and
 * generic parameter types once at construction. parseHttpMethodAndPath then records the verb and
 * path and collects the {name} placeholders found in the path. The outer constructor copies the
 * builder's state into final fields, so the builder must be fully populated first. Validation
 * failures are raised as errors built by retrofit2.Utils.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public final class RequestFactory3 {
    public final boolean hasBody;
    public final String httpMethod;
    @Nullable
    public final RequestHeaders headers;
    @Nullable
    public final tqWNLmny0S5i1pkG36zMlBR2r body;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final boolean isSuspend;
    public final Method method;
    public final ParamHandler<?>[] parameterHandlers;
    @Nullable
    public final String relativeUrl;
    public final ResponseType responseType;

    public static final class Builder {
        /**
         * Names must start with a letter, followed by letters, digits, '_' or '-'; "userId"
         * matches, "1id" does not.
         */
        public static final Pattern paramNamePattern = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");
        /**
         * Same name rule wrapped in braces, with group 1 capturing the bare name, so
         * "/users/{id}/posts" yields "id".
         */
        public static final Pattern paramUrlPattern = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
        @Nullable
        public LinkedHashSet relativeUrlParamNames;
        public final Annotation[] methodAnnotations;
        @Nullable
        public ParamHandler<?>[] parameterHandlers;
        public final Annotation[][] parameterAnnotations;
        public final Type[] parameterTypes;
        public final ZwBUB4nXjFaBunbGwu retrofit;
        public boolean isFormEncoded;
        public boolean hasFieldParams;
        public boolean hasPartParams;
        public boolean hasBodyParam;
        public boolean hasOptionalArgs;
        public boolean hasPathParams;
        public boolean hasQueryParams;
        public boolean hasRelativeUrl;
        @Nullable
        public String httpMethod;
        public boolean hasQueryNameParams;
        public boolean hasQueryMapParams;
        @Nullable
        public tqWNLmny0S5i1pkG36zMlBR2r body;
        @Nullable
        public RequestHeaders headers;
        public boolean isMultipart;
        public final Method method;
        @Nullable
        public String relativeUrl;
        public boolean hasBody;

        public Builder(ZwBUB4nXjFaBunbGwu retrofit, Method method) {
            this.retrofit = retrofit;
            this.method = method;
            this.methodAnnotations = method.getAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotations = method.getParameterAnnotations();
        }

        /**
         * Maps each of the eight primitive classes to its wrapper; anything else, including
         * void.class and reference types, is returned unchanged.
         */
        public static Class<?> boxIfPrimitive(Class<?> cls) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            return Short.TYPE == cls ? Short.class : cls;
        }

        /**
         * Rejects types that still contain a type variable or wildcard, such as List<T> or List<?
         * extends Foo>; i is reported as the parameter index in the error.
         */
        public final void validateParameterType(int i, Type type) {
            if (retrofit2.Utils.hasUnresolvableType(type)) {
                Object[] args = {type};
                throw retrofit2.Utils.parameterError(this.method, i, "Parameter type must not include a type variable or wildcard: %s", args);
            }
        }

        public final void parseHttpMethodAndPath(String httpMethod, String path, boolean hasBody) {
            String previousHttpMethod = this.httpMethod;
            Method method = this.method;
            // A non-null verb means an earlier call already set one, so a method carrying two verb
            // annotations fails here on the second.
            if (previousHttpMethod != null) {
                throw retrofit2.Utils.methodError(method, (Throwable) null, "Only one HTTP method is allowed. Found: %s and %s.", this.httpMethod, httpMethod);
            }
            this.httpMethod = httpMethod;
            this.hasBody = hasBody;
            // With an empty path, relativeUrl and relativeUrlParamNames are left null.
            if (!path.isEmpty()) {
                // 63 is the character code of '?', which marks where the query part starts.
                int indexOf = path.indexOf(63);
                Pattern pattern = paramUrlPattern;
                // Placeholders are not allowed in the query part of the path
                if (!(indexOf == -1 || indexOf >= path.length() - 1)) {
                    // The check runs only when '?' exists and is not the last character; for
                    // "/a?b={c}" the substring "b={c}" holds a placeholder and throws, while "/a?"
                    // skips the check.
                    String substring = path.substring(indexOf + 1);
                    if (pattern.matcher(substring).find()) {
                        throw retrofit2.Utils.methodError(method, (Throwable) null, "URL query string \"%s\" must not have replace block. For dynamic query parameters use @Query.", substring);
                    }
                }
                // The full path is stored, including any static query part.
                this.relativeUrl = path;
                // Placeholders are gathered from the whole path, but the check above guarantees
                // none sit after the '?'.
                Matcher matcher = pattern.matcher(path);
                LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                while (matcher.find()) {
                    linkedHashSet.add(matcher.group(1));
                }
                this.relativeUrlParamNames = linkedHashSet;
            }
        }
    }

    public RequestFactory3(Builder builder) {
        this.method = builder.method;
        // The response type comes from the shared retrofit object, not from anything parsed for
        // this method.
        this.responseType = builder.retrofit.responseType;
        this.httpMethod = builder.httpMethod;
        this.relativeUrl = builder.relativeUrl;
        this.headers = builder.headers;
        this.body = builder.body;
        this.hasBody = builder.hasBody;
        this.isFormEncoded = builder.isFormEncoded;
        this.isMultipart = builder.isMultipart;
        this.parameterHandlers = builder.parameterHandlers;
        // isSuspend is filled from the builder's hasOptionalArgs flag; the builder has no field
        // named isSuspend.
        this.isSuspend = builder.hasOptionalArgs;
    }
}
