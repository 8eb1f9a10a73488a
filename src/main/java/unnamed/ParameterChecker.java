/*
 * Contract taking a parameter name and its value and returning a String.
 */
package unnamed;

public interface ParameterChecker
{
    String checkParameter(String paramName, String paramValue);
}
