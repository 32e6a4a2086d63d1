/*
 * Wraps two ScribeJava OAuth 2.0 clients for Azure Active Directory that share one app id and
 * callback: one for the Microsoft Graph resource and one for the graph.windows.net resource.
 * Callers send the user to getAuthUrl, pass the returned code to generarTokens, and only then call
 * getPerfil or getGrupos. Those two methods sign GET requests with the stored tokens and return
 * the raw response body. Tokens live in instance fields, so each instance serves one sign-in.
 */
package security;

import com.github.scribejava.apis.MicrosoftAzureActiveDirectoryApi;
import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.model.OAuth2AccessToken;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.oauth.OAuth20Service;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class OauthService
{
  public static final String PERFIL_GRAPH = "https://graph.microsoft.com/v1.0/me";
  public static final String FOTO_GRAPH = "https://graph.microsoft.com/v1.0/me/photo/$value";
  
  public static final String GRUPOS_AZURE = "https://graph.windows.net/empresa.example/me/memberOf?api-version=1.6";
  public static final String PERFIL_AZURE = "https://graph.windows.net/empresa.example/me?api-version=1.6";
  
  public static final String RESOURCE_AZURE ="https://graph.windows.net";
  public static final String RESOURCE_GRAPH ="https://graph.microsoft.com";
  
  private OAuth20Service service_graph = null;
  private OAuth20Service service_azure = null;
  
  OAuth2AccessToken accessToken_graph;
  OAuth2AccessToken accessToken_azure;

  /**
   * The URL comes from the Graph client, so the code it yields is redeemed by that same client in
   * generarTokens.
   */
  public String getAuthUrl()
  {
    return this.service_graph.getAuthorizationUrl();
  }
  
  public OauthService()
  {
    String app_id = "YOUR_APP_ID";

    String callback_url="http://localhost:8084/demo-azure/oauth2/check";
    this.service_graph = new ServiceBuilder(app_id).scope("openid").callback(callback_url).build(MicrosoftAzureActiveDirectoryApi.customResource(RESOURCE_GRAPH));
    this.service_azure = new ServiceBuilder(app_id).scope("openid").callback(callback_url).build(MicrosoftAzureActiveDirectoryApi.customResource(RESOURCE_AZURE));
  }
  
  /**
   * Redeems the code with the Graph client, then passes that token's refresh token to the Azure
   * client to get a second access token for the other resource. If the first call throws, the
   * second never runs.
   */
  public void generarTokens(String access_code)
    throws IOException, InterruptedException, ExecutionException
  {
    this.accessToken_graph = this.service_graph.getAccessToken(access_code);
    this.accessToken_azure = this.service_azure.refreshAccessToken(this.accessToken_graph.getRefreshToken());
  }
  
  /**
   * Signs with the Graph client and token and returns the body of the /me response unparsed.
   */
  public String getPerfil()
    throws IOException, InterruptedException, ExecutionException
  {
    OAuthRequest request = new OAuthRequest(Verb.GET, PERFIL_GRAPH);
    this.service_graph.signRequest(this.accessToken_graph, request);
    // Failures while executing are printed and then rethrown to the caller.
    try
    {
      Response response = this.service_graph.execute(request);
      return response.getBody();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw e;
    }
  }
  
  /**
   * Uses the Azure client and its token, not the Graph ones, so generarTokens must have fetched
   * both.
   */
  public String getGrupos()
    throws IOException, InterruptedException, ExecutionException
  {
    OAuthRequest request = new OAuthRequest(Verb.GET, GRUPOS_AZURE);
    this.service_azure.signRequest(this.accessToken_azure, request);
    // As in getPerfil, an execution failure is printed and rethrown.
    try
    {
      Response response = this.service_azure.execute(request);
      return response.getBody();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw e;
    }
  }

}
