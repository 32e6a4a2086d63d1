package security;

import java.io.Serializable;

/**
 * The user's directory profile, as OauthService.getPerfil answers it (Microsoft Graph /me).
 * The field is named after the profile's JSON key, so Gson fills it from the body.
 */
public class User implements Serializable
{
  private static final long serialVersionUID = 1L;
  private String userPrincipalName;

  public String getUserPrincipalName()
  {
    return this.userPrincipalName;
  }
}
