/*
 * Renders the success flag as a JSON object, for example {"success":true}.
 */
package workflow;

public class accept {

	boolean success;

	@Override
	public String toString() {

		String inicio = "{";
		String success = String.format("\"success\":%s", this.success + "");
		String fin = "}";

		return inicio + success + fin;
	}

}
