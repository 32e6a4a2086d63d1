// Stand-in for the directory sign-in service: its answer to ServiceClient.requestUserInfo.
package serviceclient;

public class UserInformationResponse {

    private final String errorMessage;

    UserInformationResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** "success" when the user may sign in, otherwise the reason for the refusal. */
    public String getErrorMessage() {
        return errorMessage;
    }
}
