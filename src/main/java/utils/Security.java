/*
 * Session and permission checks backed by TBCP_USUARIO and the role tables. A session is a TOKEN
 * on a user row whose FTRANSACCION lies within the last hour. login and loginADFS issue or reuse
 * that token, validate checks it against a named function and moves FTRANSACCION forward, logout
 * clears both columns, and getMenu groups the user's granted functions into menu sections.
 */
package utils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import response.Section;
import response.menu_element;

import serviceclient.ServiceClient;
import serviceclient.UserInformationResponse;

public class Security {
    public static String username(String token, String funcion, Connection conn) throws SQLException{
        // Returns null when either argument is null or when no row for the token falls within the
        // one-hour window; otherwise returns the USERNAME of the first matching row.
        if(token == null || funcion == null)return null;
        String query = "SELECT ID, TOKEN, USERNAME, FTRANSACCION FROM TBCP_USUARIO WHERE TOKEN = ? AND FTRANSACCION >= SYSDATE - interval '1' hour ";
        List<Map> tks = SQLRunnable.runQuery(query,conn,token);
        if(tks.size()<=0)return null;
        return tks.get(0).get("USERNAME").toString();
    }
    
    /**
     * Three steps must all pass in order. First, the token must be within the one-hour window.
     * Second, the grant count for a function whose NOMBRE equals funcion must be at least one.
     * Only then is FTRANSACCION refreshed, so each successful check extends the session by another
     * hour from now.
     */
    public static boolean validate(String token, String funcion, Connection conn) throws SQLException{
        if(token == null || funcion == null)return false;
        String query = "SELECT ID, TOKEN, USERNAME, FTRANSACCION FROM TBCP_USUARIO WHERE TOKEN = ? AND FTRANSACCION >= SYSDATE - interval '1' hour ";
        List<Map> tks = SQLRunnable.runQuery(query,conn,token);
        if(tks.size()<=0)return false;
        
        String ID = tks.get(0).get("ID").toString();
        query = "SELECT COUNT(F.ID) FROM TBCP_FUNCION F \n" +
                    "WHERE F.ID  IN (\n" +
                    "	SELECT DISTINCT IDFUNCION FROM TBCP_ROL_FUNCION WHERE IDROL IN (\n" +
                        "		SELECT IDROL FROM TBCP_USUARIO_ROL WHERE IDUSUARIO IN (\n" +
                        "			SELECT ID FROM TBCP_USUARIO WHERE TOKEN = ? AND ESTADO = 1) \n" +
                    "	AND ESTADO = 1) \n" +
        "AND ESTADO = 1) \n" +
        "AND F.NOMBRE= ? ";        
        List<Map> permisos = SQLRunnable.runQuery(query,conn,token,funcion);        
        if(permisos.size()<=0)return false;
        try{
        // The count is read from the first column of the first row. A zero, or a value that is not
        // an integer, denies access.
        int x = Integer.parseInt(permisos.get(0).values().toArray()[0].toString());
        if(x<=0)return false;
        }catch(Exception e)
        {
            return false;
        }
        query = "UPDATE TBCP_USUARIO SET FTRANSACCION = SYSDATE WHERE ID = ?";
        // ID comes from the first row of the window check; the count query itself matches on the
        // token.
        SQLRunnable.runQuery(query,conn,ID);
        return true;
    }
    
    public static String login(String usuario, String password, Connection conn) throws SQLException{
        ServiceClient sc = new ServiceClient();
        int developer = 0;
        if(developer != 1){
            // The external user-info service checks the credentials. A null message, or any
            // message other than "success", returns null and leaves the stored token untouched.
            UserInformationResponse resp = sc.requestUserInfo(100, usuario, password);
            if(!(resp.getErrorMessage() != null)) {
                return null;
            }else{

                String respstr = resp.getErrorMessage();
                if(!respstr.equals("success")) {
                  return null;
                }
            }
        }
        String token = loginADFS(usuario, conn);
        // Writes the token again even when loginADFS reused it, which restarts the one-hour
        // window. Only rows with ESTADO 1 are updated.
        String query = "UPDATE TBCP_USUARIO set TOKEN = ?, FTRANSACCION = SYSDATE WHERE USERNAME = ? AND ESTADO=1";
        SQLRunnable.runQuery(query,conn,token,usuario);
        return token;
    }
    
    public static String loginADFS(String usuario, Connection conn) throws SQLException{
        String token = "";
        String query2 = "SELECT ID, TOKEN, USERNAME, FTRANSACCION FROM TBCP_USUARIO WHERE USERNAME = ? AND FTRANSACCION >= SYSDATE - interval '1' hour ";
        List<Map> tks = SQLRunnable.runQuery(query2,conn,usuario);
        // Reuses the token of a session active within the last hour, otherwise issues a new one
        if(tks.size()<=0){
            token = String.valueOf(UUID.randomUUID());
            String query = "UPDATE TBCP_USUARIO set TOKEN = ?, FTRANSACCION = SYSDATE WHERE USERNAME = ? AND ESTADO=1";
            SQLRunnable.runQuery(query,conn,token,usuario);
        }else{
            token = tks.get(0).get("TOKEN").toString();
        }
        return token;
    }
    
    public static void logout(String token, Connection conn) throws SQLException{
        // Clearing both columns makes username and validate fail for this token right away.
        String query = "UPDATE TBCP_USUARIO SET TOKEN = NULL, FTRANSACCION = NULL WHERE TOKEN = ?";
        SQLRunnable.runQuery(query,conn,token);
    }
    
    public static ArrayList<Section> getMenu(String token, Connection conn) throws SQLException{
        // Keyed by menu ID; LinkedHashMap keeps sections in first-seen order, which follows ORDER
        // BY M.ORDEN, F.ORDEN.
        LinkedHashMap<Integer,Section> section_hash = new LinkedHashMap<>();
        
        String query = "SELECT F.ID A, F.NOMBRE B, F.TITULO C, F.URL D, F.ICONO E, F.IDMENU G, M.TITULO H, M.ID I, M.ICONO J FROM TBCP_FUNCION F \n" +
        "INNER JOIN TBCP_MENU M\n" +
        "ON M.ID = F.IDMENU\n" +
        "WHERE F.ID  IN (\n" +
        "	SELECT DISTINCT IDFUNCION FROM TBCP_ROL_FUNCION WHERE IDROL IN (\n" +
        "		SELECT IDROL FROM TBCP_USUARIO_ROL WHERE IDUSUARIO IN (\n" +
        "			SELECT ID FROM TBCP_USUARIO WHERE TOKEN = ? AND ESTADO = 1)\n" +
        "	AND ESTADO = 1)\n" +
        "AND ESTADO = 1)\n" +
        "ORDER BY M.ORDEN, F.ORDEN";
        ArrayList<menu_element> menus = new ArrayList<>();
        List<Map> permisos = SQLRunnable.runQuery(query,conn,token);  
        for(int i = 0;i < permisos.size();i++){
            int sec_i = Integer.parseInt(permisos.get(i).get("I").toString());
            if(section_hash.containsKey(sec_i)){
                section_hash.get(sec_i).sub_menus.add(new menu_element(permisos.get(i).get("C").toString(), permisos.get(i).get("D").toString(), permisos.get(i).get("E").toString()));
            }else{
                ArrayList<menu_element> menusc = new ArrayList<>();
                menusc.add(new menu_element(permisos.get(i).get("C").toString(), permisos.get(i).get("D").toString(), permisos.get(i).get("E").toString()));
                section_hash.put(sec_i,new Section(permisos.get(i).get("H").toString(),permisos.get(i).get("J").toString(),menusc));
            }
        }
        return new ArrayList<>(section_hash.values());
    }
}
