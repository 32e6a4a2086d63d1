// Stand-in for the directory sign-in service: it checks the user/password pair against the users
// file stubs/users.properties (path overridable with the system property serviceclient.users).
package serviceclient;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServiceClient {

    /**
     * Answers "success" when the users file holds the pair, and an error message otherwise.
     * The application number is not checked.
     */
    public UserInformationResponse requestUserInfo(int aplicacion, String usuario, String password) {
        Properties usuarios = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("serviceclient.users", "stubs/users.properties"))) {
            usuarios.load(in);
        } catch (IOException ex) {
            Logger.getLogger(ServiceClient.class.getName()).log(Level.SEVERE, null, ex);
            return new UserInformationResponse("no se pudo leer el archivo de usuarios");
        }
        if (usuario != null && password != null && password.equals(usuarios.getProperty(usuario))) {
            return new UserInformationResponse("success");
        }
        return new UserInformationResponse("usuario o contrasena incorrectos");
    }
}
