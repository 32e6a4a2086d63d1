/*
 * Turns an uploaded multipart form into a call to WorkerProcesos. procesar reads the year, month,
 * type and token fields and resolves the token to a user through getUser. It builds a numeric
 * period and a zero-padded period string, then passes these and the file id to
 * WorkerProcesos.procesar. Each outcome is wrapped in a ResultadoInsert: code 0 with "Ok" and the
 * worker's text on success, or code 1 with "ERROR" and the exception text when the period does not
 * parse or the worker throws. getUser has to run before the worker is built, because it fills the
 * user fields that are passed in.
 */
package proceso;

import db.conn;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

import utils.ResultadoInsert;
import utils.SQLRunnable;

import validacion.WorkerProcesos;

public class ProcArchivo {
    private FormDataMultiPart req = null;
    private long archi = 0;
    private String tipo;
    private String p_user;
    private int p_user_id;
    
    public ProcArchivo (FormDataMultiPart p_req, long p_archi){
        this.req = p_req;
        this.archi = p_archi;
    }
    
    /**
     * Looks up the user row for the token and stores its ID and USERNAME. With several rows the
     * last one wins; with none, the fields keep their earlier values (0 and null on a fresh
     * instance). The connection is closed in finally even when the query throws.
     */
    private void getUser(String p_token) throws SQLException{
        conn conexion = new conn();
        try {
            String query = "SELECT ID, USERNAME, FTRANSACCION FROM TBCP_USUARIO WHERE TOKEN =  ?";
            List<Map> rs = SQLRunnable.runQuery(query, conexion.getConn(), p_token);
            for (int i = 0; rs.size() > i; i++) {
                p_user_id = Integer.parseInt(rs.get(i).get("ID").toString());
                p_user = rs.get(i).get("USERNAME").toString();
            }
        } finally {
            conexion.ConnectionClose();
        }
    }
  
    public ResultadoInsert procesar() throws SQLException
    {
        FormDataBodyPart anio  = req.getField("anio");
        FormDataBodyPart mes  = req.getField("mes");
        req.getField("user");
        FormDataBodyPart tp  = req.getField("tipo");
        FormDataBodyPart token = req.getField("token");
        this.tipo = tp.getValue();
        getUser(token.getValue());
        String mesp = mes.getValue();
        // Month followed by year, both trimmed; the next step replaces this with a padded form
        // when the month is a single character, so "7" becomes "07" ahead of the year.
        String periodoFormat = mesp.trim()+anio.getValue().trim();
        String value = "";
        if(tipo.equalsIgnoreCase("cat_wf_inicio")){
            value = req.getField("value").getValue();
        }
        
        // The length is tested on the untrimmed month, so only a month that is exactly one
        // character is padded.
        if(mesp.length() == 1)
        {
            periodoFormat = '0'+mesp.trim()+anio.getValue().trim();
        }   
        
        // Unlike periodoFormat, this puts the year first and neither trims nor pads, so a space in
        // either field makes the parse below fail.
        String periodo = anio.getValue() + "" + mes.getValue();
        
        int intPeriodo = 0;
        
        try
        {
            // If the period does not parse, an error result is returned and processing stops.
            intPeriodo = Integer.parseInt(periodo);
        }
        catch (Exception e)
        {
            return new ResultadoInsert(1, "ERROR", e.toString());
        }
        
        try
        {
            WorkerProcesos WN = new WorkerProcesos(intPeriodo,this.p_user,this.archi,
            this.tipo,periodoFormat,mesp.trim(),anio.getValue().trim(),value, this.p_user_id); 
            String resultado = WN.procesar();
            return new ResultadoInsert(0, "Ok", resultado); 
        }
        catch(Exception ex)
        {
            return new ResultadoInsert(1, "ERROR", ex.toString());
        }
    }
}
