/*
 * Reads a user file stored as a CLOB for the record given by id and applies each data line to the
 * user tables. iniciar opens one connection, runs batchArchivo to read and apply the file, then
 * ActualizaEstadoArchivo to update the file row, and closes the connection. For each line,
 * validarUsuario finds or creates the user and validarRol links it to a role allowed for upload.
 * Only when that role is found does validarDatosExtra insert or update the user's extra row, with
 * the coordinator found or created the same way. Errors are kept in restultCode, mensaje and
 * descripcion, which callers read through the getters after iniciar.
 */
package validacion;

import db.conn;

import formula.NotaKPIFinal;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.SQLRunnable;

public class ValidarUsuarios {
    
    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * Zero means no error so far; batchArchivo checks it before each stage, and setError or
     * validarDatos makes it non-zero. A later error overwrites the earlier code and text.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;
    
    
    /**
     * Only stores the arguments; no database work happens until iniciar is called.
     */
    public ValidarUsuarios(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }
    
        
    /**
     * The status update runs even when batchArchivo recorded an error, so a failed load still
     * updates the file row; restultCode then keeps the load error unless the status update fails
     * too.
     */
    public void iniciar(){
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        
        batchArchivo(conn1);        
        ActualizaEstadoArchivo(conn1);
        conexion.ConnectionClose();
    }

    /**
     * Blank or whitespace-only values become a single space, not an empty string; others are
     * trimmed and every ¤ is replaced by ñ. Example: " Pe¤a " becomes "Peña". A null value throws
     * NullPointerException.
     */
    private String validarString(String val){
        if(val.trim().length()==0){
            return " ";
        }
        
        return val.trim().replaceAll("¤", "ñ");
    }
    

    /**
     * Runs the statement from ConsUpdate.construirKam for the current periodo; a failure is
     * recorded through setError, not thrown, so callers must check getResultCode.
     */
    public void actualizaAnteriores(Connection conn){
        
        ResultadoPrepararUpdate ventas =  ConsUpdate.construirKam(conn, periodo);
        PreparedStatement stmt;
        stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }
    
    /**
     * Passes status 1 and the file id to ConsUpdate.construirActualizaArchivo; a failure is
     * recorded, not thrown.
     */
    public void ActualizaEstadoArchivo(Connection conn){
        ResultadoPrepararUpdate ventas =  ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt;
        stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }
    
    
    
    /**
     * Executes the statement from ConsUpdate.construirBatch, which takes neither the period nor
     * the file id; a failure goes to setError.
     */
    public void validarArchivo(Connection conn){
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        PreparedStatement stmt;
        stmt = PrepIns.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }
    
    //OBTENEMOS EL ARCHIVO ALOJADO EN LA BASE DE DATOS
    private void batchArchivo(Connection conn1){
        
        int estado = 0;
        // Skips the read when an error is already recorded.
        if (restultCode == 0){
            try {
                ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                // On a failed select, validarDatos copies the error and returns null; the second
                // restultCode check below then keeps that null result set from being read.
                rs_resultado = validarDatos(resultTable);
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        if(restultCode == 0) {
            try {
                hashtable  = new Hashtable<>();
                // Each row of the select holds one file, and every file is processed in turn on
                // the same connection.
                while (rs_resultado.next()) {
                       estado = 1; 
                       Clob archivo = rs_resultado.getClob("ARCHIVO");
                       InputStream fileStream = archivo.getAsciiStream();
                       String charset = "ISO-8859-1" ;                          
                       BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream,charset)); 
                       try {
                       // The first line is read and discarded, so each file must start with a
                       // header line; the loop below begins at the second line.
                       String line =reader.readLine();
                       
                       while ((line = reader.readLine()) != null) { 
                           // Blank lines are skipped and are not treated as errors.
                           if (line.trim().length() == 0) {
                               continue;
                           }
                           // split keeps trailing empty fields, but a line with fewer than 7 values
                           // throws here. The outer catch then stops all remaining lines and files
                           // and records the error.
                           String[] array1 = line.split(",", -1);
                           // Columns are positional: username, code, name, coordinator username,
                           // segment, role name, telephone; anything after the seventh column is
                           // ignored.
                           String username = validarString(array1[0].trim()); 
                           String codigo_TP = validarString(array1[1].trim());
                           String nombre = validarString(array1[2].trim());
                           String coordinador_name = validarString(array1[3].trim());
                           String segmento = validarString(array1[4].trim());
                           String rolname = validarString(array1[5].trim());
                           String tel = validarString(array1[6].trim());
                           
                           // -1 means no coordinator; validarDatosExtra writes IDCOORDINADOR only
                           // when the value is above zero.
                           int coordinador = -1;
                           // The user is created if missing, so each data line leaves a
                           // TBCP_USUARIO row even when its role is rejected below.
                           int usuario = validarUsuario(username, conn1);
                           int rol = validarRol(usuario, rolname, conn1);                       
                       
                           // A role that does not exist or lacks PERMITIR_CARGA = 1 gives 0, so
                           // the extra data for that line is not written.
                           if(rol > 0){
                               
                                // validarString turns a blank coordinator into a single space,
                                // which trims to empty here, so no lookup happens. A named
                                // coordinator that does not exist is created as a new user by
                                // validarUsuario.
                                if(coordinador_name.trim().length() > 0){
                                    coordinador = validarUsuario(coordinador_name, conn1);
                                }
                                
                               validarDatosExtra(usuario, codigo_TP, nombre, coordinador, segmento,tel,conn1);
                           }
                                                      
                       }
                       } finally {
                       // Closes the reader even when a line fails, before the exception reaches
                       // the outer catch.
                       reader.close(); 
                       }
                   }
                   
                   
              } catch (Exception ex) {
                  // Any exception, including an SQLException from the lookups, stops the remaining
                  // lines and files; only its text is kept in descripcion.
                  setError(1, "ERROR", ex.toString());
                  
              }
                 
                              
               
            }
        }
    
    
    /**
     * Inserts or updates the TBCP_USUARIO_EXTRA row keyed by IDUSUARIO. Returns the existing row's
     * ID when one is found and 0 after an insert. When p_coordinador is 0 or -1, the variants
     * without IDCOORDINADOR are used, so an update keeps the coordinator already stored. Example:
     * coordinator 42 with existing row 7 runs the update that sets IDCOORDINADOR, with ID = 7.
     */
    private int validarDatosExtra(int p_usuario, String p_codigoTP, String p_nombre, int p_coordinador, String p_egmento, String p_tel, Connection conn) throws SQLException{
        int respuesta = 0;
        String query = "SELECT ID \n"
            +"FROM TBCP_USUARIO_EXTRA \n"
            +"WHERE IDUSUARIO = ? ";
        
        List<Map> rs = SQLRunnable.runQuery(query, conn, p_usuario);
        if(rs.size() > 0 ){
            // The select has one column, so the first value of the first row map is the ID.
            respuesta = Integer.parseInt(rs.get(0).values().toArray()[0].toString());
            if(p_coordinador > 0){
                String query_update = "UPDATE TBCP_USUARIO_EXTRA SET CODIGO_TP = ?, NOMBRE = ?, IDCOORDINADOR = ?, SEGMENTO  = ?, TELEFONO = ?, IDUSUARIO =? WHERE ID = ?";
                SQLRunnable.runQuery(query_update, conn, p_codigoTP, p_nombre, p_coordinador, p_egmento, p_tel,p_usuario, respuesta);
            }else{
                String query_update = "UPDATE TBCP_USUARIO_EXTRA SET CODIGO_TP = ?, NOMBRE = ?, SEGMENTO  = ?, TELEFONO = ?, IDUSUARIO =? WHERE ID = ?";
                SQLRunnable.runQuery(query_update, conn, p_codigoTP, p_nombre, p_egmento, p_tel,p_usuario, respuesta);
            }
        }else{
            if(p_coordinador > 0){
                String query_insert = "INSERT INTO TBCP_USUARIO_EXTRA (CODIGO_TP, NOMBRE, IDCOORDINADOR, SEGMENTO, IDUSUARIO, TELEFONO) \n"
                                    + "VALUES (?, ?, ?, ?, ?, ?) ";
                SQLRunnable.runQuery(query_insert, conn, p_codigoTP, p_nombre, p_coordinador, p_egmento, p_usuario,p_tel);
            }else{
                String query_insert = "INSERT INTO TBCP_USUARIO_EXTRA (CODIGO_TP, NOMBRE, SEGMENTO, IDUSUARIO, TELEFONO) \n"
                                    + "VALUES (?, ?, ?, ?, ?) ";
                SQLRunnable.runQuery(query_insert, conn, p_codigoTP, p_nombre, p_egmento, p_usuario,p_tel);
            }
        }
        return respuesta;
    }
    
    
    /**
     * Matches USERNAME without regard to case by comparing UPPER(USERNAME) with the trimmed,
     * upper-cased input. A found user gets FTRANSACCION set to SYSDATE. A missing one is inserted
     * with ESTADO 1, a random UUID token and the trimmed name as written, then read back for its
     * ID; 0 is returned if the read-back finds nothing. Example: " Abc " looks up "ABC" and, if
     * absent, inserts "Abc".
     */
    private int validarUsuario(String usuario, Connection conn) throws SQLException {
        
        int respuesta = 0;
        String query = "SELECT ID \n"
                     + "FROM TBCP_USUARIO \n"
                     + "WHERE UPPER(USERNAME) = ? ";
        String user_upper = usuario.trim().toUpperCase();
        List<Map> rs = SQLRunnable.runQuery(query, conn, user_upper);
        
        if(rs.size() > 0){
            respuesta = Integer.parseInt(rs.get(0).values().toArray()[0].toString());
            query = "UPDATE TBCP_USUARIO SET FTRANSACCION = SYSDATE WHERE ID = ?";
            SQLRunnable.runQuery(query, conn, respuesta);
        }else{
            String token = String.valueOf(UUID.randomUUID());
            String query_insert = "INSERT INTO TBCP_USUARIO (USERNAME, ESTADO, TOKEN, FTRANSACCION)\n"
                                + "VALUES (?,?,?,SYSDATE) ";
            
            SQLRunnable.runQuery(query_insert, conn, usuario.trim(), 1, token);
            // query still holds the select here, because it is only reassigned in the branch
            // above.
            List<Map> rs2 = SQLRunnable.runQuery(query, conn, user_upper);
            if(rs2.size() > 0){
                respuesta = Integer.parseInt(rs2.get(0).values().toArray()[0].toString());
            }
        }
        
        
        return respuesta;
    }
    
    /**
     * Returns the ID of a role whose name matches without regard to case among roles allowed for
     * upload, or 0 if none. When found, the user-role link is inserted with ESTADO 1 only if that
     * pair has no row yet, so repeated loads do not duplicate it; links to other roles are left as
     * they are.
     */
    private int validarRol(int usuario, String rol, Connection conn) throws SQLException{
        int respuesta = 0;
        String query = "SELECT ID \n"
                      + "FROM TBCP_ROL \n"
                      + "WHERE UPPER(NOMBRE) = ? \n"
                      + "AND PERMITIR_CARGA = 1";
        List<Map> rs = SQLRunnable.runQuery(query, conn, rol.trim().toUpperCase());
        
        if(rs.size() > 0){
            respuesta = Integer.parseInt(rs.get(0).values().toArray()[0].toString());
            String query_user_rol = "SELECT ID \n"
                    + "FROM TBCP_USUARIO_ROL \n"
                    + "WHERE IDUSUARIO = ? \n"
                    + "AND IDROL = ?";
            
            List<Map> rs_user_rol = SQLRunnable.runQuery(query_user_rol, conn, usuario, respuesta);
        
            if(rs_user_rol.size() == 0){
                String query_insert_user_rol = "INSERT INTO TBCP_USUARIO_ROL (IDUSUARIO, IDROL, ESTADO) \n"
                        + "VALUES (?, ?, ?)";
                SQLRunnable.runQuery(query_insert_user_rol, conn, usuario, respuesta, 1);
            }
            
        }
        
        return respuesta;
    } 
    
    /**
     * Case-insensitive: "SI" and "si" give 1, any other text gives 0; null throws.
     */
    private int validarValor(String p_nombre){
        if(p_nombre.equalsIgnoreCase("SI")){
            return 1;
        }
        return 0;
    }
    
    
    /**
     * Prints the pending error, if any, then resets the error state to no error.
     */
    private void procesarResultado(double resultadoVentaNueva){
        if(restultCode!=0){
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }
    
    private void limpiarDatosResult(){
        restultCode = 0;
        mensaje = "";
        descripcion = "";
        
    }
    
    /**
     * Overwrites any earlier error and prints the description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion){
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }
    
    /**
     * Records the message only when no error is pending, so the first error is kept.
     */
    private void validarDatosVacios(String mensaje){
        if(restultCode==0){
            setError(1, "ERROR", mensaje);
        }
    }
    
    /**
     * Returns the result set on success; otherwise copies the error fields from the select result
     * and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result){
        if(result.getRestultCode()==0){
            return result.getRs();
        }else{
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            System.out.println(descripcion);
            return null;
        }
    }
    
    public int getResultCode(){
        return restultCode;
    }
    
    public String getMensaje(){
        return mensaje;
    }
    
    public String getDescripcion(){
        return descripcion;
    }
    
}
