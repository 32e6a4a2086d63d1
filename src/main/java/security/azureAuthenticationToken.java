/*
 * Spring Security username-password token that can also carry a User with Azure data. The
 * two-argument constructor builds an unauthenticated request token; the four-argument one builds
 * an authenticated token with authorities.
 */
package security;

import java.util.Collection;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

public class azureAuthenticationToken extends UsernamePasswordAuthenticationToken
{
  private static final long serialVersionUID = 7575265986319250466L;
  /**
   * Set only by the four-argument constructor; it stays null otherwise.
   */
  private User datosAzure;
  private String default_url;
  
  public azureAuthenticationToken(Object principal, Object credentials)
  {
    super(principal, credentials);
  }
  
  public azureAuthenticationToken(User datosAzure, Object principal, Object credentials, Collection<? extends GrantedAuthority> authorities)
  {
    super(principal, credentials, authorities);
    this.datosAzure = datosAzure;
  }

}
