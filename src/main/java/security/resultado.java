/*
 * Handles the OAuth callback. Given the code, error and session state, it authenticates through a
 * ProviderManager built around azureAuthenticationProvider. On success it stores the security
 * context in the HTTP session. It returns "ok" when no attempt is made or the attempt succeeds,
 * and null on failure; for any failure other than a token error response, it first sends a 401.
 */
package security;

import com.github.scribejava.core.model.OAuth2AccessTokenErrorResponse;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class resultado
{
  AuthenticationManager authenticationManager = new ProviderManager(new azureAuthenticationProvider());
  
  public String validarAutenticacion(String session_state, String code, String error,HttpServletResponse response,    
            HttpServletRequest request) throws IOException{
    
        // Code and error are compared with the same literal: authentication runs only when code
        // differs from it and error equals it. A null code or error throws NullPointerException
        // here.
        if (!code.equals("abc"))
        {
            if (error.equals("abc"))
            {
                // The code goes in as the principal and session_state as the credentials for the
                // provider to use.
                azureAuthenticationToken token = new azureAuthenticationToken(code, session_state);
                try
                {
                    Authentication auth = this.authenticationManager.authenticate(token);
                    SecurityContextHolder.getContext().setAuthentication(auth);
                    if (auth.isAuthenticated())
                    {
                        HttpSession session = request.getSession(true);
                        // Stored under the attribute name Spring's session-based context
                        // repository reads, so the signed-in context carries over to later
                        // requests.
                        session.setAttribute("SPRING_SECURITY_CONTEXT", SecurityContextHolder.getContext());
                    }
                    
                }
                catch (OAuth2AccessTokenErrorResponse e)
                {
                    // A token error response yields null without writing any error to the
                    // response.
                    return null;
                }
                catch (Exception e)
                {
                    // Any other failure sends 401 with the exception message before returning
                    // null.
                    response.sendError(401, e.getMessage());
                    return null;
                }
                 
            }
        } 
        return "ok";
    }

}
