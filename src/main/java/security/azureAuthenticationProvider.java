package security;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;

/**
 * Redeems the authorization code (the principal of the unauthenticated azureAuthenticationToken)
 * through OauthService and answers an authenticated azureAuthenticationToken carrying the user's
 * profile. A code that cannot be redeemed, or a profile without a user, ends in
 * BadCredentialsException.
 */
public class azureAuthenticationProvider implements AuthenticationProvider
{
  @Override
  public Authentication authenticate(Authentication authentication) throws AuthenticationException
  {
    String code = String.valueOf(authentication.getPrincipal());
    User datosAzure;
    try
    {
      OauthService servicio = new OauthService();
      servicio.generarTokens(code);
      datosAzure = new Gson().fromJson(servicio.getPerfil(), User.class);
    }
    catch (Exception ex)
    {
      if (ex instanceof InterruptedException)
      {
        Thread.currentThread().interrupt();
      }
      Logger.getLogger(azureAuthenticationProvider.class.getName()).log(Level.SEVERE, null, ex);
      throw new BadCredentialsException(ex.getMessage(), ex);
    }
    if (datosAzure == null || datosAzure.getUserPrincipalName() == null)
    {
      throw new BadCredentialsException("El perfil no identifica al usuario");
    }
    return new azureAuthenticationToken(datosAzure, datosAzure.getUserPrincipalName(), code, Collections.emptyList());
  }

  @Override
  public boolean supports(Class<?> authentication)
  {
    return azureAuthenticationToken.class.isAssignableFrom(authentication);
  }
}
