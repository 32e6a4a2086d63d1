/*
 * Turns a multipart upload form into a stored file record and then starts its processing. procesar
 * first resolves the uploader from the token field through getUser, which fills p_user and
 * p_user_id. It then reads the type, the period fields and the file stream, has ConsInsert build
 * an insert on the connection given to the constructor, runs it, and hands the generated key to
 * WorkerUpload. Errors from the insert come back as a ResultadoInsert, while exceptions raised
 * before execute propagate to the caller.
 */
package upload;

import db.conn;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.glassfish.jersey.media.multipart.ContentDisposition;
import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

import utils.ConsGlobales;
import utils.ConsInsert;
import utils.ResultadoInsert;
import utils.ResultadoPrepararInsert;
import utils.SQLRunnable;

import validacion.WorkerUpload;

public class Upload {
    private Connection conn;
    private FormDataMultiPart req = null;
    private String resultado = "OK";
    private String p_user = "";
    private int p_user_id;
    
    public Upload(FormDataMultiPart p_req, Connection p_conn){
        this.req = p_req;
        this.conn = p_conn;        
    }
    
    /**
     * Runs the token lookup on its own connection and closes it afterwards. If several rows match,
     * the last one wins; if none match, p_user stays "" and p_user_id stays 0.
     */
    private void getUser(String p_token) throws SQLException{
        conn conexion =  new conn();
        Connection conn3 = conexion.getConn();
        String query = "SELECT ID, USERNAME, FTRANSACCION FROM TBCP_USUARIO WHERE TOKEN =  ?";
        List<Map> rs = SQLRunnable.runQuery(query,conn3,p_token);
        for(int i = 0;i<rs.size();i++){
            p_user_id = Integer.parseInt(rs.get(i).get("ID").toString());
            p_user = rs.get(i).get("USERNAME").toString();
        }
        conexion.ConnectionClose();
    }
    
    public ResultadoInsert procesar() throws SQLException{        
        FormDataBodyPart anio = req.getField("anio");
        FormDataBodyPart mes = req.getField("mes");
        FormDataBodyPart user = req.getField("user");
        FormDataBodyPart tipo = req.getField("tipo");
        // Must run before construirArchivo, which receives p_user.
        getUser(req.getField("token").getValue());
        String startipo = tipo.getValue() ; 
        // anio and mes are joined as text before parsing, so mes is appended exactly as sent and
        // its digit count, including any leading zero, shapes the period number.
        String periodo = anio.getValue()+""+mes.getValue();
        int intPeriodo = Integer.parseInt(periodo);
        FormDataBodyPart filePart = req.getField("file");
        ContentDisposition fileHeader = filePart.getContentDisposition();
        String fileName = fileHeader.getFileName();        
        InputStream fileStream = filePart.getValueAs(InputStream.class);
        
        ResultadoPrepararInsert PrepIns = ConsInsert.construirArchivo(startipo, fileName, intPeriodo, ConsGlobales.ESTADO_ENPROCESO, fileStream, p_user, this.conn);                                                
        
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            ResultSet generatedKeys = stmt.getGeneratedKeys();

            // The first generated-key column is the new record's ID. It becomes the response
            // description and is passed to WorkerUpload, whose procesar runs before this method
            // returns.
            if (generatedKeys.next()) {
                resultado = generatedKeys.getLong(1)+"";
                WorkerUpload WN = new WorkerUpload(generatedKeys.getLong(1), intPeriodo , p_user, startipo);
                WN.procesar();            
            }
            else {
                // Without a key the response is still code 0, with description "OK".
                System.out.println("Creating user failed, no ID obtained.");
            }
            return new ResultadoInsert(0,"Ok",resultado);        
        } catch (SQLException ex) {
            // A SQLException from execute or from reading the key becomes code 1 with the
            // exception text, instead of propagating.
            Logger.getLogger(Upload.class.getName()).log(Level.SEVERE, null, ex);
            return new ResultadoInsert(1,"ERROR",ex.toString());            
        } finally {
            // The statement is closed on every path, including the error result.
            stmt.close();
        }                      
    }
}
