/*
 * Exposes a JAX-RS resource under /api that fronts file uploads and their processing, a long set
 * of catalog tables, and the login and menu flows. Nearly every handler opens a conn, calls
 * Security.validate with the caller's token and a permission key, and returns 401 if that fails.
 * Otherwise it hands JSON text to an Operaciones method for counts, inserts, updates and deletes,
 * or builds a Cat* object that loads a catalog page. Paged list handlers turn a zero-based page
 * number into an id window of 300 rows, and period-based ones build both a numeric period and a
 * zero-padded month-plus-year string. Handlers close their connection before building the
 * response, so Cat* objects are read after the close and must already hold their rows.
 */
package api;
import catalogos.CatAjustes;
import catalogos.CatRenovaF;

import com.google.gson.Gson;

import db.conn;
import db.viewTableObj;

import formula.Operaciones;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

import proceso.ProcArchivo;
import security.resultado;

import upload.Upload;

import utils.ConsSelect;
import utils.ResultadoInsert;
import utils.ResultadoSelect;
import utils.Security;
import catalogos.CatArchivos;
import catalogos.CatConfiguracion;
import catalogos.CatCoordinador;
import catalogos.CatKam;
import catalogos.CatSoporteBonos;
import catalogos.CatVNRow;
import catalogos.Cat_WF_inicio;
import catalogos.Cat_rf_etl;
import catalogos.Cat_rm_etl;
import catalogos.CatAsegurados;
import catalogos.CatConsSegundaFac;
import catalogos.CatEjecutivoB;
import catalogos.CatEjecutivoBRF;
import catalogos.CatEjecutivoBVN;
import catalogos.CatSegundaFac;
import catalogos.CatAgrupacion;
import catalogos.CatCW;
import catalogos.CatCargaDes;
import catalogos.CatConsCW;
import catalogos.CatConsMeses;
import catalogos.CatExcepcion;
import catalogos.CatMeses;
import catalogos.CatConsPPVN;
import catalogos.CatConsPagoRenovF;
import catalogos.CatFuncion;
import catalogos.CatPPVN;
import catalogos.CatPagoRenovF;
import catalogos.CatPartner;
import catalogos.CatPendAnterioresF;
import catalogos.CatUsuarios;
import catalogos.CatBloqueo;
import catalogos.CatCarteraP;
import catalogos.CatLimites;
import catalogos.CatPermiso;
import catalogos.CatRenovaM;
import catalogos.CatSegmento;
import catalogos.CatSegmentoBono;
import catalogos.CatSegmentoSoporte;
import catalogos.CatTemplate;
import catalogos.CatPorEjecutivo;
import catalogos.CatPorRenova;
import catalogos.CatPorVN;
import catalogos.CatResumenCoordinacion;
import catalogos.CatResumenEjecutivo;
import catalogos.CatSegmentoF;
import catalogos.CatSegmentoM;
import catalogos.CatIndicadores;
import catalogos.CatProductos;
import catalogos.CatResumen;
import catalogos.CatResumenGerencia;
import catalogos.CatTemp;
import catalogos.CatVNResumen;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.FormParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.UriBuilder;
import response.menu_element;
import security.OauthService;

/*
 * REST endpoints for uploads, process state, and the budget and renewal catalog operations.
 */
@Path("/api")
public class ApiREST {

    /**
     * Shared Gson instance that serialises the string lists from the state endpoints and the maps
     * from menu and the login handlers; an ArrayList<String> becomes a JSON array such as
     * ["PROCESO"].
     */
    Gson gson = new Gson();

    /**
     * Injected by JAX-RS with the request's URI details; loginR reads it to build its redirect
     * targets relative to the application's base URI.
     */
    @Context
    private UriInfo uriInfo;
    
    /**
     * Receives a multipart upload. The caller supplies both its token and the permission key in
     * form fields, so the key checked here is not fixed by the handler. On success the whole form
     * and the open connection go to Upload, and the ResultadoInsert it returns is wrapped by the
     * response helper into a three-field JSON object.
     */
    @POST
    @Path("/up_archivos")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response up_archivos(FormDataMultiPart req) throws SQLException {
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        // Jersey's getField returns null for a part that is absent, so a form lacking token or
        // permiso ends in a NullPointerException at the validate call rather than in a 401.
        FormDataBodyPart token = req.getField("token");
        FormDataBodyPart permiso = req.getField("permiso");
          
        boolean valid = Security.validate(token.getValue(), permiso.getValue(), conn1);
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        // Upload is built around conn1, so procesar has to run before ConnectionClose below;
        // reversing these two steps would leave it without a live connection.
        Upload upn = new Upload(req, conn1);
        ResultadoInsert resultado = upn.procesar();
        conexion.ConnectionClose();
        // The HTTP status is 200 whatever the insert reported; success or failure is carried only
        // in the resultCode, mensaje and descripcion fields taken straight from the
        // ResultadoInsert.
        return Response.ok(response(resultado.getRestultCode(), resultado.getMensaje(), resultado.getDescripcion()), MediaType.APPLICATION_JSON).build();
    }
    
    /**
     * Reports the state of one upload record as a JSON array of labels. value selects the record
     * through ConsSelect.construirGetArchivo, and token and permiso both come from the path, so
     * the permission key is the caller's choice. A value segment that is not a valid long fails
     * JAX-RS parameter conversion before this method runs.
     */
    @GET
    @Path("/upload_state/{value}/{token}/{permiso}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response upload_state(@PathParam("value") long value,@PathParam("token") String token,@PathParam("permiso") String permiso) throws SQLException {
        // viewTableObj keeps the statement and result set it opens, which is why closeRs and
        // closeStmt are called on it at the end rather than on rs_resultado directly.
        viewTableObj objVT = new viewTableObj();
        conn conexion = new conn();
        ResultSet rs_resultado;
        Connection conn1 = conexion.getConn();
        boolean valid = Security.validate(token, permiso, conn1);
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        ResultadoSelect resultTable = null;
        try {
            // A failing query is logged at SEVERE and not rethrown.
            resultTable = objVT.viewTableObjSet(conn1, ConsSelect.construirGetArchivo(value));
        } catch (SQLException ex) {
            Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
        }
        rs_resultado = resultTable.getRs();
        ArrayList<String> response = new ArrayList<String>();
        // Three outcomes are possible: a null result set gives ["ERROR"], an empty one gives [],
        // and otherwise there is one label per row in query order.
        if (rs_resultado != null) {
            try {
                while(rs_resultado.next()){
                    String estado = rs_resultado.getString("ESTADO");                    
                    // ESTADO is read as text and parsed as a long: "1" maps to FINALIZADO and any
                    // other number, such as "0" or "3", maps to PROCESO. Non-numeric text throws
                    // NumberFormatException, which the catch below does not handle because it only
                    // catches SQLException.
                    if(Long.parseLong(estado) == 1){
                        response.add("FINALIZADO");
                    }else{
                        response.add("PROCESO");
                    }
                }
            } catch (SQLException ex) {
                // A read error partway through keeps the labels already added, so two good rows
                // followed by a failing one still return two labels.
                Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            response.add("ERROR");
        }
        // Result set, then statement, then connection: each resource is closed before the one it
        // was created from.
        objVT.closeRs();
        objVT.closeStmt();
        conexion.ConnectionClose(); 
       return Response.ok(gson.toJson(response)).build();            
    }
    
    
    /**
     * Decides which landing view a token leads to and returns it as a JSON array of one or two
     * labels. The permission is always checked against "menu", and the rows come from
     * ConsSelect.construirMenu(token), so the answer depends only on the token; the value and
     * permiso path segments play no part.
     */
    @GET
    @Path("/proc_state_menu/{value}/{token}/{permiso}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response proc_state_menu(@PathParam("value") long value,@PathParam("token") String token,@PathParam("permiso") String permiso) throws SQLException {
        viewTableObj objVT = new viewTableObj();
        conn conexion = new conn();
        ResultSet rs_resultado;
        Connection conn1 = conexion.getConn();
        boolean valid = Security.validate(token, "menu", conn1);
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        ResultadoSelect resultTable = null;
        try {
            resultTable = objVT.viewTableObjSet(conn1, ConsSelect.construirMenu(token));
        } catch (SQLException ex) {
            Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
        }
        rs_resultado = resultTable.getRs();
        ArrayList<String> response = new ArrayList<String>();
        if (rs_resultado != null) {
            try {
                // contador counts rows, while tipo and nombre are overwritten on every row, so
                // after the loop they hold the last row's values. With zero rows contador stays 0
                // and the defaults are never consulted.
                int contador= 0;String tipo = "1";String nombre = "";
                while(rs_resultado.next()){
                    contador++;
                    tipo = rs_resultado.getString("TIPO");
                    nombre = rs_resultado.getString("NOMBRE");
                   
                }
                // Only a single-row result is interpreted. Traced: one row with TIPO "2" and
                // NOMBRE "director" gives ["AUTORIZAR","TABLERO"]; TIPO "2" with NOMBRE "ANALISTA"
                // gives ["TABLERO"]; TIPO "1" gives ["INDEX"]; two or more rows give ["INDEX"]
                // whatever they contain.
                if(contador == 1){
                    
                    // TIPO must be numeric text; Integer.parseInt throws NumberFormatException on
                    // anything else, and that exception is not caught by the SQLException handler.
                    if(Integer.parseInt(tipo) == 2){
                        // equalsIgnoreCase treats "Gerente" and "GERENTE" alike. AUTORIZAR is
                        // added before TABLERO, so it comes first in the returned array.
                        if(nombre.equalsIgnoreCase("GERENTE") || nombre.equalsIgnoreCase("DIRECTOR")){
                            response.add("AUTORIZAR");
                        }
                        response.add("TABLERO");   
                    }else{
                        response.add("INDEX");
                    }
                }else{
                    response.add("INDEX");
                }
            } catch (SQLException ex) {
                // The SQLException can only come from the row loop, which runs before any label is
                // added, so this path always yields ["ERROR"].
                response.add("ERROR");
                Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            response.add("ERROR");
        }
        objVT.closeRs();
        objVT.closeStmt();
        
        conexion.ConnectionClose(); 
       return Response.ok(gson.toJson(response)).build();            
    }
    
    /**
     * Same labelling as upload_state, but the record is chosen by
     * ConsSelect.construirGetEstado(value), so it reports a processing state instead of an upload
     * record. Token and permiso both come from the path, and the permission key is checked as
     * given.
     */
    @GET
    @Path("/proc_state/{value}/{token}/{permiso}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response proc_state(@PathParam("value") long value,@PathParam("token") String token,@PathParam("permiso") String permiso) throws SQLException {
        viewTableObj objVT = new viewTableObj();
        conn conexion = new conn();
        ResultSet rs_resultado;
        Connection conn1 = conexion.getConn();
        boolean valid = Security.validate(token, permiso, conn1);
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        ResultadoSelect resultTable = null;
        // As in upload_state, a query failure is only logged here.
        try {
            resultTable = objVT.viewTableObjSet(conn1, ConsSelect.construirGetEstado(value));
        } catch (SQLException ex) {
            Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
        }
        rs_resultado = resultTable.getRs();
        ArrayList<String> response = new ArrayList<String>();
        if (rs_resultado != null) {
            try {
                while(rs_resultado.next()){
                    String estado = rs_resultado.getString("ESTADO");                    
                    // ESTADO "1" becomes FINALIZADO and every other numeric value becomes PROCESO,
                    // giving one label per returned row; no rows give [] and a null result set
                    // gives ["ERROR"].
                    if(Long.parseLong(estado) == 1){
                        response.add("FINALIZADO");
                    }else{
                        response.add("PROCESO");
                    }
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            response.add("ERROR");
        }
        objVT.closeRs();
        objVT.closeStmt();
        conexion.ConnectionClose(); 
       return Response.ok(gson.toJson(response)).build();            
    }
    
    /**
     * Starts processing of an uploaded file. After validating the caller-supplied permission,
     * Operaciones.crearArchivo creates a record and returns its id, and ProcArchivo then processes
     * the multipart form under that id. The id, not a message, is returned in the mensaje field of
     * the response helper's JSON.
     */
    @POST
    @Path("/proc_Archivo")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response proc_Archivo(FormDataMultiPart req) throws SQLException {
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        FormDataBodyPart token = req.getField("token");
        FormDataBodyPart permiso = req.getField("permiso");
          
        boolean valid = Security.validate(token.getValue(), permiso.getValue(), conn1);
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conn1);
        // crearArchivo is the only step here that uses conn1, and it must run before
        // ConnectionClose; ProcArchivo is constructed with the form and the id but not with this
        // connection.
        long com = conf.crearArchivo();
        conexion.ConnectionClose();
        ProcArchivo pvn = new ProcArchivo(req,com);
        ResultadoInsert resultado = pvn.procesar();
        // com + "" turns the long id into text, so id 57 is sent as "57"; resultCode and
        // descripcion still come from ProcArchivo's result.
        return Response.ok(response(resultado.getRestultCode(), com+"" , resultado.getDescripcion()), MediaType.APPLICATION_JSON).build();
    }
    /*
    Emisiones VN
    */     
    @POST
    @Path("/envioDescuento")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response envioDescuento(FormDataMultiPart req)throws SQLException{
        // Applies a discount change: the JSON text in the json form field goes unparsed to
        // Operaciones.setValorDescuento, and the string it returns becomes the 200 body.
        // Authorisation uses the fixed key "cat_pago_vn", shared with the other envio handlers and
        // cambioEstado below.
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        FormDataBodyPart token = req.getField("token");
        
        // Only token is read for authorisation; unlike up_archivos, any permiso field in the form
        // is ignored and the key is fixed.
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conn1);
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conn1);
        String com = conf.setValorDescuento(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
    /**
     * Same flow as envioDescuento, but the json field goes to Operaciones.setValorAsegurado. Here
     * conexion.getConn() is called separately for validation and for Operaciones instead of being
     * held in a local variable.
     */
    @POST
    @Path("/envioAsegurado")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response envioAsegurado(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        // The fixed key "cat_pago_vn" means any token allowed to change discounts may also change
        // this value.
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.setValorAsegurado(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }   
     /**
      * Passes the json form field to Operaciones.setPendiente2 after a "cat_pago_vn" check, and
      * returns its string as the body with status 200; a failed check returns 401 with no body.
      */
     @POST
    @Path("/envioPendiente2")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response envioPendiente2(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // setPendiente2 is called before ConnectionClose because Operaciones was given this conn's
        // connection.
        String com = conf.setPendiente2(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }  
     
     /**
      * Passes the json form field to Operaciones.setPendiente under key "cat_pago_vn". Apart from
      * the Operaciones method, the flow matches envioPendiente2: validate, delegate, close, echo
      * the returned text.
      */
     @POST
    @Path("/envioPendiente")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response envioPendiente(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.setPendiente(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }  
    
    /**
     * Sends the json form field to Operaciones.setValorMeses after a "cat_pago_vn" check; the
     * handler does not inspect the JSON, so its shape is whatever setValorMeses expects.
     */
    @POST
    @Path("/envioMeses")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response envioMeses(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // The returned text is passed through unchanged, so it is the only signal of whether the
        // update worked; the HTTP status is 200 either way.
        String com = conf.setValorMeses(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }  
    
     /**
      * Sends the json form field to Operaciones.setValorClawback under key "cat_pago_vn", not
      * under "cat_clawback", which guards the clawback catalog handlers further down.
      */
     @POST
    @Path("/envioClawback")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response envioClawback(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // The result string is computed while the connection is still open and only then is the
        // connection closed.
        String com = conf.setValorClawback(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }  
    
    
    /**
     * Sends the json form field to Operaciones.setCambioEstado under key "cat_pago_vn" and echoes
     * its result. A token without that permission gets 401 and setCambioEstado is never called.
     */
    @POST
    @Path("/cambioEstado")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response cambioEstado(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.setCambioEstado(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }  
    
    /*
    Presupuesto Ajustes
    */    
    @GET
    @Path("/count_all_PRES_AJUSTES/{value}/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response count_all_PRES_AJUSTES(@PathParam("value") String value, @PathParam("token") String token)throws SQLException{
        // Returns the count from Operaciones.getValorPA for the value path segment, passed on as
        // text without parsing. The int is written as a bare number, so 42 becomes the body "42",
        // which is also valid JSON for the declared media type.
        conn conexion = new conn();
        
        boolean valid = Security.validate(token, "cat_pres_ajustes", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // getValorPA runs on the connection that was just used for validation; it is closed only
        // after the count is in hand.
        int com = conf.getValorPA(value);
        conexion.ConnectionClose();
        return Response.ok(com+"").build();
    }   
    
    /**
     * Returns one page of budget-adjustment rows from CatAjustes. The form supplies anio, mes, a
     * zero-based page id and moneda. The page becomes an inclusive id window of 300 rows, and the
     * period is built both as a year-first number and as a month-first string.
     */
    @POST
    @Path("/all_PRES_AJUSTES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_PRES_AJUSTES(FormDataMultiPart data)throws SQLException{
        // Page size shared by both bounds below; changing it changes the window for every page
        // number.
        int parametro = 300;
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        // The page is parsed before any connection exists, so a non-numeric id throws
        // NumberFormatException with nothing yet to close.
        long valorid = Long.parseLong(ids.getValue());
        // Worked example: id 0 gives idi 1 and idf 300; id 2 gives idi 601 and idf 900.
        // Consecutive pages therefore neither overlap nor leave gaps.
        long idi = ((valorid*parametro))+1;
        long idf = ((valorid+1)*parametro);
        // periodo joins the raw texts year first without trimming: anio "20" and mes "4" give
        // "204", later parsed as 204, while mes "04" would give 2004, so the month's spelling
        // changes the number. A space in either field makes Integer.parseInt throw.
        String periodo = anio.getValue() + "" + mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        // periodoFormat is month then year, both trimmed: mes "11" and anio "20" give "1120".
        String periodoFormat = mes.getValue().trim()+anio.getValue().trim();
        // A one-character month gets a leading zero: mes "4" and anio "20" give "0420". '0' is a
        // char, but adding it to a String concatenates, so the result is text and not a numeric
        // sum.
        if(mesp.length() == 1){
            periodoFormat = '0' + mesp.trim()+anio.getValue().trim();
        }
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pres_ajustes", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }  
        // The connection closes in finally whether CatAjustes succeeds or throws, including a
        // NumberFormatException from Integer.parseInt(periodo).
        CatAjustes ctvn;
        try {
            // The constructor takes the upper bound idf before the lower bound idi, followed by
            // currency and the month-first period.
            ctvn = new CatAjustes(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        // getResulSet is read after the close, so CatAjustes must already hold its rows; the body
        // is that result's toString.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    /**
     * Inserts a budget adjustment from the json form field through Operaciones.insertPRES_AJUSTES
     * under key "cat_pres_ajustes". The returned string is echoed as the body, so success and
     * failure are told apart only by its content; the status is 200 either way.
     */
    @POST
    @Path("/createPRES_AJUSTES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPRES_AJUSTES(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pres_ajustes", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertPRES_AJUSTES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
    /**
     * Updates a budget adjustment: the json form field goes to Operaciones.updatePRES_AJUSTES
     * after a "cat_pres_ajustes" check, and the returned text becomes the response body.
     */
    @POST
    @Path("/updatePRES_AJUSTES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePRES_AJUSTES(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pres_ajustes", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // updatePRES_AJUSTES receives the JSON exactly as posted; no field inside it is read or
        // checked here.
        String com = conf.updatePRES_AJUSTES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
    /**
     * Updates an operating-limit row through Operaciones.updateLIMITESOP. The check uses
     * "cat_limites", the same key as all_LIMITES and delLIMITESOP, so one permission governs
     * listing, updating and deleting limits.
     */
    @POST
    @Path("/updateLIMITESOP")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateLIMITESOP(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_limites", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateLIMITESOP(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
    /**
     * Updates a template through Operaciones.updateTEMPLATE but authorises with "cat_limites",
     * while all_TEMPLATE lists templates under "cat_template"; a token therefore needs the limits
     * permission to change templates, whatever it holds for listing them.
     */
    @POST
    @Path("/updateTEMPLATE")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateTEMPLATE(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_limites", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateTEMPLATE(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
    /**
     * Deletes a budget adjustment through Operaciones.deletePRES_AJUSTES. The route is
     * /delPRES_AJUSTES, while the Java method is named deletePRES_AJUSTES; clients address it by
     * the route.
     */
    @POST
    @Path("/delPRES_AJUSTES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePRES_AJUSTES(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_pres_ajustes", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // Which row is removed is decided entirely by the posted JSON; this handler forwards it
        // untouched.
        String com = conf.deletePRES_AJUSTES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
    /**
     * Deletes an operating-limit row through Operaciones.delLIMITESOP after a "cat_limites" check,
     * echoing the returned string with status 200.
     */
    @POST
    @Path("/delLIMITESOP")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response delLIMITESOP(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_limites", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.delLIMITESOP(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    /*
    Renovacion Flotas
    */  
    
    @GET
    @Path("/count_all_RENOVACION_F/{value}/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response count_all_RENOVACION_F(@PathParam("value") String value, @PathParam("token") String token)throws SQLException{
        // Counts fleet-renewal rows through Operaciones.getValorRF for the value path segment
        // under key "cat_renovacionf"; the int is returned as plain text such as "0".
        conn conexion = new conn();
        
        boolean valid = Security.validate(token, "cat_renovacionf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorRF(value);
        conexion.ConnectionClose();
        return Response.ok(com+"").build();
    }   
    
    /**
     * Returns one page of fleet-renewal rows from CatRenovaF. The page arithmetic and both period
     * formats match all_PRES_AJUSTES; only the catalog class and the permission key
     * "cat_renovacionf" differ.
     */
    @POST
    @Path("/all_RENOVACION_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_RENOVACION_F(FormDataMultiPart data)throws SQLException{
        int parametro = 300;
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        // id 1 gives idi 301 and idf 600; id 3 gives idi 901 and idf 1200.
        long idi = ((valorid*parametro))+1;
        long idf = ((valorid+1)*parametro);
        // anio "20" with mes "10" gives "2010", parsed to 2010 in the CatRenovaF call below.
        String periodo = anio.getValue() + "" + mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+anio.getValue().trim();
        // Only a month of length one is padded, so mes "7" becomes "07", while a two-character mes
        // such as "10" is used as sent.
        if(mesp.length() == 1){
            periodoFormat = '0' + mesp.trim()+anio.getValue().trim();
        }
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_renovacionf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }  
        CatRenovaF ctvn;
        try {
            // CatRenovaF receives the connection, numeric period, upper bound, lower bound,
            // currency and month-first period in that order; the finally block closes the
            // connection even if it throws.
            ctvn = new CatRenovaF(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        // The response is built after the close, from whatever CatRenovaF loaded in its
        // constructor.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    /**
     * Inserts a fleet-renewal row through Operaciones.insertRENF under key "cat_renovacionf",
     * returning the string it produces as the body.
     */
    @POST
    @Path("/createRENF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createRENF(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_renovacionf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertRENF(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
 


	/**
	 * Updates a fleet-renewal row through Operaciones.updateRENF. The valid case is handled first;
	 * both branches close the connection before returning, so every exit that reaches validation
	 * releases it.
	 */
	@POST
	@Path("/updateRENF")
	@Consumes("multipart/form-data")
	public Response updateRENF(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_renovacionf",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			// The update runs on the open connection and its result text is kept before the
			// connection is closed on the next line.
			String com = conf.updateRENF(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Deletes a fleet-renewal row through Operaciones.deleteRENF under key "cat_renovacionf"; a
	 * failed check returns 401 without touching the data.
	 */
	@POST
	@Path("/delRENF")
	@Consumes("multipart/form-data")
	public Response deleteRENF(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_renovacionf",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.deleteRENF(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	//***************OPERACIONES PARA VENTA NUEVA**********************************
	@GET
	@Path("/count_all_VENTA_NUEVA/{value}/{token}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response count_all_VENTA_NUEVA(@PathParam("value") String value,@PathParam("token") String token) throws SQLException {
		// Counts new-sales rows via Operaciones.getValor for the value path segment, under key
		// "cat_ventanueva". ""+com turns the int into text, so 15 becomes "15".
		conn conexion = new conn();
		boolean valid=Security.validate(token, "cat_ventanueva",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			int com = conf.getValor(value);
			conexion.ConnectionClose();
			return Response.ok(""+com).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Returns one page of new-sales rows from CatVNRow. moneda is read before the page bounds
	 * here, but the derived values match the other paged handlers: a window of 300 ids, a
	 * year-first numeric period and a month-first string.
	 */
	@POST
	@Path("/all_VENTA_NUEVA")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_VENTA_NUEVA(FormDataMultiPart data) throws SQLException {
		int parametro=300;
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		FormDataBodyPart ids=data.getField("id");
		FormDataBodyPart moneda=data.getField("moneda");
		String mn=moneda.getValue();
		long valorid=Long.parseLong(ids.getValue());
		// id 0 gives idi 1 and idf 300; id 4 gives idi 1201 and idf 1500.
		long  idi=(valorid*parametro)+1;
		long idf=(valorid+1)*parametro;
		String periodo=anio.getValue()+""+mes.getValue();
		String mesp=mes.getValue().trim();
		String periodoFormat=mes.getValue().trim()+anio.getValue().trim();
		// Here the padding uses the String "0" instead of the char '0'; both concatenate, so mes
		// "9" with anio "20" gives "0920".
		if(mesp.length()==1){
			periodoFormat="0"+mesp.trim()+anio.getValue().trim();
		}
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_ventanueva",conexion.getConn());
		if(valid){
			CatVNRow ctvn;
			try {
				// CatVNRow takes idf before idi; the connection is closed in finally even if the
				// period string does not parse.
				ctvn=new CatVNRow(conexion.getConn(),Integer.parseInt(periodo),idf,idi,mn,periodoFormat);
			} finally {
				conexion.ConnectionClose();
			}
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Lists workflow-start data for one period from Cat_WF_inicio under key "cat_wf_inicio".
	 * periodo is passed as the raw concatenated text and never parsed, so spaces or other
	 * characters in anio or mes reach Cat_WF_inicio unchanged.
	 */
	@POST
	@Path("/all_WF_INICIO")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_WF_INICIO(FormDataMultiPart data) throws SQLException {
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		String periodo=anio.getValue()+""+mes.getValue();
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_wf_inicio",conexion.getConn());
		if(valid){
			// The constructor runs while the connection is open; getResulSet is read after
			// ConnectionClose, so it must already hold the loaded rows.
			Cat_WF_inicio ctvn=new Cat_WF_inicio(conexion.getConn(),periodo);
			conexion.ConnectionClose();
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Lists monthly-renewal ETL rows for a period from Cat_rm_etl under key "cat_rm_etl". As in
	 * all_WF_INICIO, the period stays a string, so anio "20" and mes "4" reach the class as "204".
	 */
	@POST
	@Path("/all_rm_etl")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_rm_etl(FormDataMultiPart data) throws SQLException {
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		String periodo=anio.getValue()+""+mes.getValue();
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_rm_etl",conexion.getConn());
		if(valid){
			// The whole period is returned in one response; there is no page id or currency for
			// this catalog.
			Cat_rm_etl ctvn=new Cat_rm_etl(conexion.getConn(),periodo);
			conexion.ConnectionClose();
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Lists fleet-renewal ETL rows for a period from Cat_rf_etl. The key checked is "cat_rm_etl",
	 * the same as all_rm_etl, so one permission governs both ETL listings.
	 */
	@POST
	@Path("/all_rf_etl")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_rf_etl(FormDataMultiPart data) throws SQLException {
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		String periodo=anio.getValue()+""+mes.getValue();
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_rm_etl",conexion.getConn());
		if(valid){
			// The period string is forwarded unparsed, as in the other ETL handler.
			Cat_rf_etl ctvn=new Cat_rf_etl(conexion.getConn(),periodo);
			conexion.ConnectionClose();
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Inserts a new-sales row through Operaciones.insertVENTAN under key "cat_ventanueva", echoing
	 * the returned string with status 200.
	 */
	@POST
	@Path("/createVENTAN")
	@Consumes("multipart/form-data")
	public Response createVENTAN(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_ventanueva",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.insertVENTAN(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Updates a new-sales row through Operaciones.updateVENTAN under key "cat_ventanueva"; the
	 * json form field is forwarded as text.
	 */
	@POST
	@Path("/updateVENTAN")
	@Consumes("multipart/form-data")
	public Response updateVENTAN(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_ventanueva",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.updateVENTAN(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Deletes a new-sales row through Operaciones.deleteVENTAN under key "cat_ventanueva"; invalid
	 * tokens get 401 and nothing is deleted.
	 */
	@POST
	@Path("/delVENTAN")
	@Consumes("multipart/form-data")
	public Response deleteVENTAN(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_ventanueva",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.deleteVENTAN(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	//***************FIN OPERACIONES PARA VENTA NUEVA*********************

	//***************OPERACIONES PARA KAM **********************************
	@GET
	@Path("/count_all_KAM/{value}/{token}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response count_all_KAM(@PathParam("value") String value,@PathParam("token") String token) throws SQLException {
		// Counts KAM rows through Operaciones.getValorKAM for the value path segment under key
		// "cat_kam", returning the int as text.
		conn conexion = new conn();
		boolean valid=Security.validate(token, "cat_kam",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			int com = conf.getValorKAM(value);
			conexion.ConnectionClose();
			return Response.ok(""+com).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	//***************OPERACIONES PARA SOPORTE BONOS **********************************
	@GET
	@Path("/count_all_SP/{value}/{token}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response count_all_SP(@PathParam("value") String value,@PathParam("token") String token) throws SQLException {
		// The token is checked against cat_soporte_bonos, and the count comes from
		// Operaciones.getValorSP.
		conn conexion = new conn();
		boolean valid=Security.validate(token, "cat_soporte_bonos",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			// getValorSP receives the value segment unparsed; its int is turned into text, so a
			// count of 0 is sent as "0".
			int com = conf.getValorSP(value);
			conexion.ConnectionClose();
			return Response.ok(""+com).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Returns KAM rows for a whole period from CatKam under key "cat_kam". There is no page id
	 * here, so no id window is built; only the numeric period, the currency and the month-first
	 * period are passed.
	 */
	@POST
	@Path("/all_KAM")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_KAM(FormDataMultiPart data) throws SQLException {
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		// anio "20" and mes "12" give periodo "2012", parsed to 2012 below; spaces are not trimmed
		// here, so they make Integer.parseInt throw.
		String periodo=anio.getValue()+""+mes.getValue();
		FormDataBodyPart moneda=data.getField("moneda");
		String mn=moneda.getValue();
		String mesp=mes.getValue().trim();
		String periodoFormat=mes.getValue().trim()+anio.getValue().trim();
		// mes "5" with anio "20" yields "0520"; two-character months are left unchanged.
		if(mesp.length()==1){
			periodoFormat="0"+mesp.trim()+anio.getValue().trim();
		}
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_kam",conexion.getConn());
		if(valid){
			CatKam ctvn;
			try {
				// The finally block closes the connection even when Integer.parseInt(periodo)
				// throws before CatKam is built.
				ctvn=new CatKam(conexion.getConn(),Integer.parseInt(periodo),mn,periodoFormat);
			} finally {
				conexion.ConnectionClose();
			}
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Returns bonus-support rows for a whole period from CatSoporteBonos under key
	 * "cat_soporte_bonos". Like all_KAM it has no paging, so only period, currency and month-first
	 * period reach the catalog class.
	 */
	@POST
	@Path("/all_SP")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_SP(FormDataMultiPart data) throws SQLException {
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		String periodo=anio.getValue()+""+mes.getValue();
		FormDataBodyPart moneda=data.getField("moneda");
		String mn=moneda.getValue();
		String mesp=mes.getValue().trim();
		String periodoFormat=mes.getValue().trim()+anio.getValue().trim();
		if(mesp.length()==1){
			periodoFormat="0"+mesp.trim()+anio.getValue().trim();
		}
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_soporte_bonos",conexion.getConn());
		if(valid){
			CatSoporteBonos ctvn;
			try {
				// CatSoporteBonos gets the connection, numeric period, currency and month-first
				// period; the result is serialised after the close below.
				ctvn=new CatSoporteBonos(conexion.getConn(),Integer.parseInt(periodo),mn,periodoFormat);
			} finally {
				conexion.ConnectionClose();
			}
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Inserts a KAM row through Operaciones.insertKAM under key "cat_kam"; the returned text is
	 * the body.
	 */
	@POST
	@Path("/createKAM")
	@Consumes("multipart/form-data")
	public Response createKAM(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_kam",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.insertKAM(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Updates a KAM row through Operaciones.updateKAM under key "cat_kam"; nothing in the posted
	 * JSON is inspected here.
	 */
	@POST
	@Path("/updateKAM")
	@Consumes("multipart/form-data")
	public Response updateKAM(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_kam",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.updateKAM(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Deletes a KAM row through Operaciones.deleteKAM under key "cat_kam", returning its result
	 * text with status 200.
	 */
	@POST
	@Path("/delKAM")
	@Consumes("multipart/form-data")
	public Response deleteKAM(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_kam",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.deleteKAM(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/*******FIN operaciones sobre KAM**************/
	
	@POST
	@Path("/all_ARCHIVOS")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_ARCHIVOS(FormDataMultiPart data) throws SQLException {
		// Here the form fields are read before the connection is opened, so a missing field fails
		// with no connection open.
		FormDataBodyPart anio=data.getField("anio");
		// Only anio and mes are read for the query; there is no currency, page id or month-first
		// period for this catalog.
		FormDataBodyPart mes=data.getField("mes");
		String periodo=anio.getValue()+""+mes.getValue();
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_archivos",conexion.getConn());
		if(valid){
			CatArchivos ctvn;
			try {
				// CatArchivos receives just the connection and numeric period, so anio "20" with
				// mes "3" asks for period 203.
				ctvn=new CatArchivos(conexion.getConn(),Integer.parseInt(periodo));
			} finally {
				conexion.ConnectionClose();
			}
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	
	/***********CONFIGURACION/**************/
	
	@POST
	@Path("/all_CONFIGURACION")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_CONFIGURACION(FormDataMultiPart data) throws SQLException {
		// Lists configuration rows from CatConfiguracion under key "cat_configuracion". The form's
		// only field used is token; no period or page is passed.
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_configuracion",conexion.getConn());
		if(valid){
			// The catalog is loaded on the open connection and read after ConnectionClose, so its
			// constructor must already have fetched the rows.
			CatConfiguracion ctvn=new CatConfiguracion(conexion.getConn());
			conexion.ConnectionClose();
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	
	/**
	 * Inserts a configuration row through Operaciones.insertCONFIGURACION under key
	 * "cat_configuracion"; the returned string is the body.
	 */
	@POST
	@Path("/createCONFIGURACION")
	@Consumes("multipart/form-data")
	public Response createCONFIGURACION(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_configuracion",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.insertCONFIGURACION(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	
	/**
	 * Updates a configuration row through Operaciones.updateCONFIGURACION under key
	 * "cat_configuracion", echoing the returned text.
	 */
	@POST
	@Path("/updateCONFIGURACION")
	@Consumes("multipart/form-data")
	public Response updateCONFIGURACION(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_configuracion",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.updateCONFIGURACION(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	
	/**
	 * Deletes a configuration row through Operaciones.deleteCONFIGURACION under key
	 * "cat_configuracion"; a failed check returns 401 and leaves the data untouched.
	 */
	@POST
	@Path("/delCONFIGURACION")
	@Consumes("multipart/form-data")
	public Response deleteCONFIGURACION(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_configuracion",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.deleteCONFIGURACION(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	
	////////COORDINADOR//////////////
	@GET
	@Path("/count_all_COORDINADOR/{value}/{token}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response count_all_COORDINADOR(@PathParam("value") String value,@PathParam("token") String token) throws SQLException {
		// Counts coordinator rows through Operaciones.getValorCoordinador for the value path
		// segment under key "cat_coordinador", returned as plain text.
		conn conexion = new conn();
		boolean valid=Security.validate(token, "cat_coordinador",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			int com = conf.getValorCoordinador(value);
			conexion.ConnectionClose();
			return Response.ok(""+com).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Returns one page of coordinator rows from CatCoordinador. The page id gives a 300-row id
	 * window and anio, mes and moneda give the numeric period, currency and month-first period, as
	 * in the other paged catalogs.
	 */
	@POST
	@Path("/all_COORDINADOR")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_COORDINADOR(FormDataMultiPart data) throws SQLException {
		int parametro=300;
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		FormDataBodyPart ids=data.getField("id");
		long valorid=Long.parseLong(ids.getValue());
		// id 0 gives idi 1 and idf 300; id 5 gives idi 1501 and idf 1800.
		long  idi=(valorid*parametro)+1;
		long idf=(valorid+1)*parametro;
		String periodo=anio.getValue()+""+mes.getValue();
		FormDataBodyPart moneda=data.getField("moneda");
		String mn=moneda.getValue();
		String mesp=mes.getValue().trim();
		String periodoFormat=mes.getValue().trim()+anio.getValue().trim();
		// A single-digit month such as "8" becomes "08" in front of the trimmed year.
		if(mesp.length()==1){
			periodoFormat="0"+mesp.trim()+anio.getValue().trim();
		}
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_coordinador",conexion.getConn());
		if(valid){
			CatCoordinador ctvn;
			try {
				// CatCoordinador receives idf before idi; the finally block closes the connection
				// whether or not the constructor succeeds.
				ctvn=new CatCoordinador(conexion.getConn(),Integer.parseInt(periodo),idf,idi,mn,periodoFormat);
			} finally {
				conexion.ConnectionClose();
			}
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Inserts a coordinator row through Operaciones.insertCOORDINADOR under key "cat_coordinador",
	 * returning the result text.
	 */
	@POST
	@Path("/createCOORDINADOR")
	@Consumes("multipart/form-data")
	public Response createCOORDINADOR(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_coordinador",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.insertCOORDINADOR(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Updates a coordinator row through Operaciones.updateCOORDINADOR under key "cat_coordinador";
	 * the posted JSON is forwarded as is.
	 */
	@POST
	@Path("/updateCOORDINADOR")
	@Consumes("multipart/form-data")
	public Response updateCOORDINADOR(FormDataMultiPart req) throws SQLException {
		FormDataBodyPart json = req.getField("json");
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_coordinador",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.updateCOORDINADOR(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}


    //Delete value for COORDINADOR catalog
    @POST
    @Path("/delCOORDINADOR")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteCOORDINADOR(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // The connection is opened after the json field is read, and validation uses key
        // "cat_coordinador".
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_coordinador", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            // Response.status(401) is the same status as Response.Status.UNAUTHORIZED used in
            // other handlers.
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // deleteCOORDINADOR decides what is removed from the posted JSON; its result string
        // becomes the 200 body.
        String com = conf.deleteCOORDINADOR(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Methods for ASEGURADOS catalog
    
    //Method for sum values for ASEGURADOS catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/count_all_ASEGURADOS/{value}/{token}")
    public Response count_all_ASEGURADOS(@PathParam("value") String value,
            @PathParam("token") String token) throws SQLException {
        // Counts insured-party rows through Operaciones.getValorASEGURADOS for the value segment
        // under key "cat_asegurados"; com + "" sends the int as text.
        conn conexion = new conn();
        boolean valid = Security.validate(token, "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorASEGURADOS(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }
    //all values for ASEGURADOS catalog
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_ASEGURADOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_ASEGURADOS(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart anio = data.getField("anio");
        // Unlike most list handlers, moneda and periodoFormat are computed only after validation
        // succeeds, so a rejected token returns 401 without reading the moneda field.
        FormDataBodyPart mes = data.getField("mes");
        String periodo = anio.getValue() + "" + mes.getValue();
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim() + anio.getValue().trim();
        // mes "6" with anio "20" gives "0620"; mes "12" gives "1220".
        if (mesp.length() == 1) {
            periodoFormat = '0' + mesp.trim() + anio.getValue().trim();
        }
        CatAsegurados ctvn;
        try {
            // There is no page window here; CatAsegurados gets the numeric period, currency and
            // month-first period for the whole period.
            ctvn = new CatAsegurados(conexion.getConn(), Integer.parseInt(periodo), mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createASEGURADOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createASEGURADOS(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Inserts an insured-party row through Operaciones.insertASEGURADOS under key
        // "cat_asegurados"; the text it returns is the response body.
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertASEGURADOS(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateASEGURADOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateASEGURADOS(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Updates an insured-party row through Operaciones.updateASEGURADOS under key
        // "cat_asegurados", with the json form field passed as text.
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateASEGURADOS(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delASEGURADOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteASEGURADOS(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Deletes an insured-party row through Operaciones.deleteASEGURADOS under key
        // "cat_asegurados", returning 401 without touching data when validation fails.
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteASEGURADOS(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Methods for SEGUNDA FAC catalog
    
     //Method for sum values for SEGUNDA FAC catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/count_all_SEGUNDA_FAC/{value}/{token}")
    public Response count_all_SEGUNDA_FAC(@PathParam("value") String value,
            @PathParam("token") String token) throws SQLException {
        // Counts second-invoice rows through Operaciones.getValorSEGUNDA_FAC for the value segment
        // under key "cat_segunda_fac", returned as text.
        conn conexion = new conn();
        boolean valid = Security.validate(token, "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorSEGUNDA_FAC(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    //all values for SEGUNDA FAC catalog
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_SEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_SEGUNDA_FAC(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart anio = data.getField("anio");
        // Returns one page of second-invoice rows for a period. Only anio, mes and id are read:
        // there is no currency and no month-first period for this catalog.
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());

        int parametro = 300;
        // id 0 gives idi 1 and idf 300; id 2 gives idi 601 and idf 900; multiplication binds
        // tighter than +, so no extra parentheses are needed.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        String periodo = anio.getValue() + "" + mes.getValue();
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        CatSegundaFac ctvn;
        try {
            // CatSegundaFac gets the numeric period followed by idf and then idi; the connection
            // is closed in finally.
            ctvn = new CatSegundaFac(conexion.getConn(), Integer.parseInt(periodo), idf, idi);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createSEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGUNDA_FAC(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Inserts a second-invoice row through Operaciones.insertSEGUNDA_FAC under key
        // "cat_segunda_fac"; the returned text is echoed.
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertSEGUNDA_FAC(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateSEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGUNDA_FAC(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Updates a second-invoice row through Operaciones.updateSEGUNDA_FAC under key
        // "cat_segunda_fac".
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateSEGUNDA_FAC(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delSEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGUNDA_FAC(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Deletes a second-invoice row through Operaciones.deleteSEGUNDA_FAC under key
        // "cat_segunda_fac"; the result string is the body.
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteSEGUNDA_FAC(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Conssegundafac

    //Method for sum values for SEGUNDA FAC catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/cons_count_all_SEGUNDA_FAC/{token}")
    public Response cons_count_all_SEGUNDA_FAC(@PathParam("token") String token) throws SQLException {
        // Returns the total from Operaciones.getConsValorSEGUNDA_FAC under key "cat_segunda_fac";
        // unlike count_all_SEGUNDA_FAC there is no value segment, only the token.
        conn conexion = new conn();
        boolean valid = Security.validate(token, "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getConsValorSEGUNDA_FAC();
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    //all values for SEGUNDA FAC catalog
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/cons_all_SEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response cons_all_SEGUNDA_FAC(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart ids = data.getField("id");
        // The consolidated listing is paged by id only: there is no period or currency, and id 1
        // yields rows 301 to 600 from CatConsSegundaFac.
        long valorid = Long.parseLong(ids.getValue());

        int parametro = 300;
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        // The constructor takes idf before idi and is called outside try/finally, with the
        // connection closed on the next line.
        CatConsSegundaFac ctvn = new CatConsSegundaFac(conexion.getConn(), idf, idi);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Methods for EJECUTIVO B catalog
    
    //all values for EJECUTIVO_B catalog
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_EJECUTIVO_B")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_EJECUTIVO_B(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        conn conexion = new conn();
        // Lists all executive-B rows from CatEjecutivoB under key "cat_ejecutivo_b"; no paging or
        // period is involved, only the token field is read.
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_b", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        CatEjecutivoB ctvn = new CatEjecutivoB(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createEJECUTIVO_B")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createEJECUTIVO_B(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Inserts an executive-B row through Operaciones.insertEJECUTIVO_B under key
        // "cat_ejecutivo_b", echoing the returned string.
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_b", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertEJECUTIVO_B(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateEJECUTIVO_B")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateEJECUTIVO_B(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Updates an executive-B row through Operaciones.updateEJECUTIVO_B under key
        // "cat_ejecutivo_b".
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_b", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateEJECUTIVO_B(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delEJECUTIVO_B")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteEJECUTIVO_B(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Deletes an executive-B row through Operaciones.deleteEJECUTIVO_B under key
        // "cat_ejecutivo_b"; the posted JSON selects what is removed.
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_b", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteEJECUTIVO_B(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Methods for EJECUTIVO B VN catalog

    //Method for count values for EJECUTIVO_B_VN catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/count_all_EJECUTIVO_B_VN/{token}")
    public Response count_all_EJECUTIVO_B_VN(@PathParam("token") String token) throws SQLException {
        // Returns the count from Operaciones.getValorEJECUTIVO_B_VN under key "cat_ejecutivo_bvn";
        // the route has only a token segment.
        conn conexion = new conn();
        boolean valid = Security.validate(token, "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorEJECUTIVO_B_VN();
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    //all values for EJECUTIVO_B_VN catalog, paged by id in blocks of 300
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_EJECUTIVO_B_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_EJECUTIVO_B_VN(FormDataMultiPart data) throws SQLException {
        // Worked example: id 0 gives rows 1 to 300 and id 3 gives rows 901 to 1200. moneda is the
        // only other input; no period is built for this catalog.
        int parametro = 300;
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        //Openning conection to DB
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        // CatEjecutivoBVN takes idf, then idi, then the currency, and is read after the connection
        // is closed.
        CatEjecutivoBVN ctvn = new CatEjecutivoBVN(conexion.getConn(), idf, idi, mn);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createEJECUTIVO_B_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createEJECUTIVO_B_VN(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Inserts an executive-B new-sales row through Operaciones.insertEJECUTIVO_B_VN under key
        // "cat_ejecutivo_bvn".
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertEJECUTIVO_B_VN(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateEJECUTIVO_B_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateEJECUTIVO_B_VN(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Updates an executive-B new-sales row through Operaciones.updateEJECUTIVO_B_VN under key
        // "cat_ejecutivo_bvn".
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateEJECUTIVO_B_VN(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delEJECUTIVO_B_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteEJECUTIVO_B_VN(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Deletes an executive-B new-sales row through Operaciones.deleteEJECUTIVO_B_VN under key
        // "cat_ejecutivo_bvn"; its result text is returned.
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteEJECUTIVO_B_VN(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Methods for EJECUTIVO B RF catalog

    //Method for count values for EJECUTIVO_B_RF catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/count_all_EJECUTIVO_B_RF/{token}")
    public Response count_all_EJECUTIVO_B_RF(@PathParam("token") String token) throws SQLException {
        // Returns the count from Operaciones.getValorEJECUTIVO_B_RF under key "cat_ejecutivo_brf";
        // only the token appears in the route.
        conn conexion = new conn();
        boolean valid = Security.validate(token, "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorEJECUTIVO_B_RF();
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    //all values for EJECUTIVO_B_RF catalog, paged by id in blocks of 300
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_EJECUTIVO_B_RF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_EJECUTIVO_B_RF(FormDataMultiPart data) throws SQLException {
        // Page window of 300 ids plus a currency, with no period: id 2 gives idi 601 and idf 900
        // for CatEjecutivoBRF.
        int parametro = 300;
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        //Openning conection to DB
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        // CatEjecutivoBRF receives the bounds upper-first; the connection is closed right after
        // construction and before serialising.
        CatEjecutivoBRF ctvn = new CatEjecutivoBRF(conexion.getConn(), idf, idi, mn);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createEJECUTIVO_B_RF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createEJECUTIVO_B_RF(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Inserts an executive-B fleet-renewal row through Operaciones.insertEJECUTIVO_B_RF under
        // key "cat_ejecutivo_brf".
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertEJECUTIVO_B_RF(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateEJECUTIVO_B_RF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateEJECUTIVO_B_RF(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Updates an executive-B fleet-renewal row through Operaciones.updateEJECUTIVO_B_RF under
        // key "cat_ejecutivo_brf".
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateEJECUTIVO_B_RF(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delEJECUTIVO_B_RF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteEJECUTIVO_B_RF(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        // Deletes an executive-B fleet-renewal row through Operaciones.deleteEJECUTIVO_B_RF under
        // key "cat_ejecutivo_brf".
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteEJECUTIVO_B_RF(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }


     /*===================================================================
     =                                CM MESES                                               =
     ===================================================================*/
    

    @GET
    @Path("/count_all_MESES/{value}/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response count_all_MESES(@PathParam("value") String value, @PathParam("token") String token) throws SQLException {
        // Counts month rows through Operaciones.getValorMESES for the value segment under key
        // "cat_meses", sending the int back as text.
        conn conexion = new conn();

        boolean valid = Security.validate(token, "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorMESES(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    /**
     * Returns one page of month rows from CatMeses, using the same 300-row window and two period
     * formats as the other paged catalogs, under key "cat_meses".
     */
    @POST
    @Path("/all_MESES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_MESES(FormDataMultiPart data) throws SQLException {
        int parametro = 300;
        
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");

        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
        // id 0 gives idi 1 and idf 300; id 1 gives idi 301 and idf 600.
        long idi = (valorid * parametro) + 1;
        long idf = (valorid+1) * parametro;
        String periodo = anio.getValue()+""+mes.getValue();
        
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();

        String mesp = mes.getValue().trim();
        // The empty string between month and year adds nothing: mes "10" and anio "20" give
        // "1020".
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        
        // mes "2" becomes "02", so anio "20" gives "0220".
        if(mesp.length() == 1){
            periodoFormat = '0'+mesp.trim()+""+anio.getValue().trim();
        }

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatMeses ctvn;
        try {
            // idf precedes idi in the CatMeses call; finally closes the connection even if the
            // period fails to parse.
            ctvn = new CatMeses(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a month row through Operaciones.insertMESES under key "cat_meses"; the returned
     * string is the body.
     */
    @POST
    @Path("/createMESES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createMESES(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertMESES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Updates a month row through Operaciones.updateMESES under key "cat_meses"; the json field
     * goes through unparsed.
     */
    @POST
    @Path("/updateMESES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateMESES(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateMESES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Deletes a month row through Operaciones.deleteMESES under key "cat_meses", returning the
     * result text.
     */
    @POST
    @Path("/delMESES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteMESES(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteMESES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Returns the consolidated month total from Operaciones.getConsValorMESES under key
     * "cat_meses"; it takes no value segment.
     */
    @GET
    @Path("/cons_count_all_MESES/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response cons_count_all_MESES(@PathParam("token") String token) throws SQLException {
        conn conexion = new conn();

        boolean valid = Security.validate(token, "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getConsValorMESES();
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    /**
     * Consolidated month listing paged by id and filtered by currency only; no anio or mes is
     * read.
     */
    @POST
    @Path("/cons_all_MESES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response cons_all_MESES(FormDataMultiPart data) throws SQLException {
        int parametro = 300;
        
        
        
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
        // id 4 gives idi 1201 and idf 1500 for the consolidated query.
        long idi = (valorid * parametro) + 1;
        long idf = (valorid+1) * parametro;
        
        
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();

        
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        // CatConsMeses gets idf, idi and the currency; it is built without try/finally and the
        // connection is closed on the next line.
        CatConsMeses ctvn = new CatConsMeses(conexion.getConn(), idf, idi, mn);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /*===================================================================
    =                                AGRUPACION                                               =
    ===================================================================*/
   

    @POST
    @Path("/all_AGRUPACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_AGRUPACION(FormDataMultiPart data) throws SQLException {
        
        // Lists grouping rows from CatAgrupacion under key "cat_agrupacion"; only the token field
        // is read.
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_agrupacion", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatAgrupacion ctvn = new CatAgrupacion(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    /**
     * Inserts a grouping row through Operaciones.insertAGRUPACION under key "cat_agrupacion".
     */
    @POST
    @Path("/createAGRUPACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createAGRUPACION(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_agrupacion", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertAGRUPACION(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Updates a grouping row through Operaciones.updateAGRUPACION under key "cat_agrupacion"; the
     * result string is echoed.
     */
    @POST
    @Path("/updateAGRUPACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateAGRUPACION(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_agrupacion", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateAGRUPACION(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Deletes a grouping row through Operaciones.deleteAGRUPACION under key "cat_agrupacion".
     */
    @POST
    @Path("/delAGRUPACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteAGRUPACION(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_agrupacion", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteAGRUPACION(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /*===================================================================
     =                           CARGA_DESCUENTOS                                          =
     ===================================================================*/
   

    @GET
    @Path("/count_all_EXCEPCION/{value}/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response count_all_EXCEPCION(@PathParam("value") String value, @PathParam("token") String token) throws SQLException {
        // Counts exception rows through Operaciones.getValorCE for the value segment. The key is
        // "cat_carga_descuentos", so exceptions share their permission with the discount-load
        // catalog.
        conn conexion = new conn();

        boolean valid = Security.validate(token, "cat_carga_descuentos", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorCE(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    /**
     * Counts discount-load rows through Operaciones.getValorCD for the value segment under key
     * "cat_carga_descuentos".
     */
    @GET
    @Path("/count_all_CARGA_DESCUENTOS/{value}/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response count_all_CARGA_DESCUENTOS(@PathParam("value") String value, @PathParam("token") String token) throws SQLException {
        conn conexion = new conn();

        boolean valid = Security.validate(token, "cat_carga_descuentos", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorCD(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    /**
     * Returns one page of discount-load rows from CatCargaDes, using the 300-row id window and
     * both period formats, under key "cat_carga_descuentos".
     */
    @POST
    @Path("/all_CARGA_DESCUENTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_CARGA_DESCUENTOS(FormDataMultiPart data) throws SQLException {
        int parametro = 300;
        
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");

        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
        // id 2 gives idi 601 and idf 900.
        long idi = (valorid * parametro) + 1;
        long idf = (valorid+1) * parametro;
        String periodo = anio.getValue()+""+mes.getValue();
        
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();

        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        
        // A one-character month is padded: mes "1" with anio "20" gives "0120".
        if(mesp.length() == 1){
            periodoFormat = '0'+mesp.trim()+""+anio.getValue().trim();
        }

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_carga_descuentos", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatCargaDes ctvn;
        try {
            // CatCargaDes receives idf before idi; the connection closes in finally.
            ctvn = new CatCargaDes(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Returns one page of exception rows from CatExcepcion. Inputs and arithmetic match
     * all_CARGA_DESCUENTOS, and so does the key "cat_carga_descuentos".
     */
    @POST
    @Path("/all_EXCEPCION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_EXCEPCION(FormDataMultiPart data) throws SQLException {
        int parametro = 300;
        
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");

        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
        // id 0 gives idi 1 and idf 300, the first 300 ids.
        long idi = (valorid * parametro) + 1;
        long idf = (valorid+1) * parametro;
        String periodo = anio.getValue()+""+mes.getValue();
        
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();

        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        
        if(mesp.length() == 1){
            periodoFormat = '0'+mesp.trim()+""+anio.getValue().trim();
        }

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_carga_descuentos", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatExcepcion ctvn;
        try {
            // CatExcepcion gets the same argument order as the other paged catalogs: period, upper
            // bound, lower bound, currency, month-first period.
            ctvn = new CatExcepcion(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a discount-load row through Operaciones.insertCARGA_DESCUENTOS under key
     * "cat_carga_descuentos".
     */
    @POST
    @Path("/createCARGA_DESCUENTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createCARGA_DESCUENTOS(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_carga_descuentos", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertCARGA_DESCUENTOS(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Updates a discount-load row through Operaciones.updateCARGA_DESCUENTOS under key
     * "cat_carga_descuentos".
     */
    @POST
    @Path("/updateCARGA_DESCUENTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateCARGA_DESCUENTOS(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_carga_descuentos", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateCARGA_DESCUENTOS(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Deletes a discount-load row through Operaciones.deleteCARGA_DESCUENTOS under key
     * "cat_carga_descuentos"; the result text is the body.
     */
    @POST
    @Path("/delCARGA_DESCUENTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteCARGA_DESCUENTOS(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_carga_descuentos", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteCARGA_DESCUENTOS(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /*===================================================================
     =                                CW                                                 =
     ===================================================================*/

    @GET
    @Path("/count_all_CW/{value}/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response count_all_CW(@PathParam("value") String value, @PathParam("token") String token) throws SQLException {
        // Counts clawback rows through Operaciones.getValorCW for the value segment under key
        // "cat_clawback".
        conn conexion = new conn();

        boolean valid = Security.validate(token, "cat_clawback", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorCW(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    /**
     * Returns one page of clawback rows from CatCW with the usual 300-row window, numeric period,
     * currency and month-first period, under key "cat_clawback".
     */
    @POST
    @Path("/all_CW")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_CW(FormDataMultiPart data) throws SQLException {
        int parametro = 300;
        
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");

        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
        // id 3 gives idi 901 and idf 1200.
        long idi = (valorid * parametro) + 1;
        long idf = (valorid+1) * parametro;
        String periodo = anio.getValue()+""+mes.getValue();
        
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();

        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        
        if(mesp.length() == 1){
            periodoFormat = '0'+mesp.trim()+""+anio.getValue().trim();
        }

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_clawback", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatCW ctvn;
        try {
            // CatCW receives idf before idi; finally releases the connection before the result is
            // serialised.
            ctvn = new CatCW(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a clawback row through Operaciones.insertCLAWBACK under key "cat_clawback".
     */
    @POST
    @Path("/createCLAWBACK")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createCLAWBACK(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_clawback", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertCLAWBACK(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Updates a clawback row through Operaciones.updateCLAWBACK under key "cat_clawback".
     */
    @POST
    @Path("/updateCLAWBACK")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateCLAWBACK(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_clawback", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateCLAWBACK(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Deletes a clawback row through Operaciones.deleteCLAWBACK under key "cat_clawback".
     */
    @POST
    @Path("/delCLAWBACK")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteCLAWBACK(FormDataMultiPart req) throws SQLException {

        FormDataBodyPart json = req.getField("json");

        conn conexion = new conn();

        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_clawback", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteCLAWBACK(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Returns the consolidated clawback total from Operaciones.getConsValorCW under key
     * "cat_clawback"; only the token is in the route.
     */
    @GET
    @Path("/cons_count_all_CW/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response cons_count_all_CW(@PathParam("token") String token) throws SQLException {
        conn conexion = new conn();

        boolean valid = Security.validate(token, "cat_clawback", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getConsValorCW();
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    /**
     * Consolidated clawback listing paged by id and filtered by currency; no period fields are
     * read.
     */
    @POST
    @Path("/cons_all_CW")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response cons_all_CW(FormDataMultiPart data) throws SQLException {
        int parametro = 300;
        
        
        
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
        // id 1 gives idi 301 and idf 600.
        long idi = (valorid * parametro) + 1;
        long idf = (valorid+1) * parametro;
        
        
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();

        
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_clawback", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        // CatConsCW gets idf, idi and currency, is not wrapped in try/finally, and is read after
        // the close.
        CatConsCW ctvn = new CatConsCW(conexion.getConn(), idf, idi, mn);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /*===================================================================
     =                                PPVN                                                 =
     ===================================================================*/

    @GET
    @Path("/count_all_PPVN/{value}/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response count_all_PPVN(@PathParam("value") String value, @PathParam("token") String token) throws SQLException {
        // Counts new-sales payment rows through Operaciones.getValorPPVN for the value segment
        // under key "cat_pago_vn".
        conn conexion = new conn();

        boolean valid = Security.validate(token, "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorPPVN(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }



    /////// Eventos de Ventas nuevas
    @POST
    @Path("/all_PAGO_VENTAS_NUEVAS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces((MediaType.APPLICATION_JSON))
    public Response all_PAGO_VENTAS_NUEVAS(FormDataMultiPart data) throws SQLException {        
        // Page size for the new-sales payment listing; idi and idf below follow from it.
        int parametro = 300;        
        
        // ---------- manejo de parametros ----------
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        // id 0 gives idi 1 and idf 300; id 2 gives idi 601 and idf 900.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        String periodo = anio.getValue()+""+mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+anio.getValue().trim();
        // mes "9" with anio "20" gives "0920"; the char '0' concatenates with the trimmed month
        // text.
        if(mesp.length() == 1){
            periodoFormat='0'+mesp.trim()+anio.getValue().trim();
        }        
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        
        // validacion 
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        
        // ---------- ejecucion ----------
        CatPPVN ctvn;
        try {
            // CatPPVN is built inside try so that the finally below closes the connection even if
            // construction throws.
            ctvn = new CatPPVN(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        
        // manejo de respuesta
        // getResulSet is read after ConnectionClose, so the catalog constructor must already have
        // loaded its rows. The constructor takes the upper bound idf before the lower bound idi.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a new-sales payment through Operaciones.insertPAGO_VENTAS_NUEVAS under key
     * "cat_pago_vn"; the returned text is the body.
     */
    @POST
    @Path("/createPAGO_VENTAS_NUEVAS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response createPAGO_VENTAS_NUEVAS(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");               
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
                
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        // The insert runs before the connection is closed; its string is then returned with status
        // 200.
        String com = conf.insertPAGO_VENTAS_NUEVAS(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates a new-sales payment through Operaciones.updatePAGO_VENTAS_NUEVAS under key
     * "cat_pago_vn".
     */
    @POST
    @Path("/updatePAGO_VENTAS_NUEVAS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response updatePAGO_VENTAS_NUEVAS(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");
               
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updatePAGO_VENTAS_NUEVAS(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Deletes a new-sales payment through Operaciones.deletePAGO_VENTAS_NUEVAS under key
     * "cat_pago_vn".
     */
    @POST
    @Path("/delPAGO_VENTAS_NUEVAS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response deletePAGO_VENTAS_NUEVAS(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");

        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deletePAGO_VENTAS_NUEVAS(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    
    /**
     * Returns the consolidated new-sales payment total from Operaciones.getConsValorPPVN under key
     * "cat_pago_vn".
     */
    @GET
    @Path("/cons_count_all_PPVN/{token}")    
    @Produces((MediaType.APPLICATION_JSON))
    public Response cons_count_all_PPVN(@PathParam("token") String token) throws SQLException {
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        boolean valid = Security.validate(token, "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getConsValorPPVN();
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com+"").build();
    }
    
    /**
     * Consolidated new-sales payment listing paged by id and filtered by currency, without a
     * period.
     */
    @POST
    @Path("/cons_all_PAGO_VENTAS_NUEVAS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces((MediaType.APPLICATION_JSON))
    public Response cons_all_PAGO_VENTAS_NUEVAS(FormDataMultiPart data) throws SQLException {        
        int parametro = 300;        
        
        // ---------- manejo de parametros ----------
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        // id 4 gives idi 1201 and idf 1500.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        
        // validacion 
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        
        // ---------- ejecucion ----------
        CatConsPPVN ctvn = new CatConsPPVN(conexion.getConn(), idf, idi, mn);
        
        // manejo de respuesta
        conexion.ConnectionClose();
        // CatConsPPVN was constructed before ConnectionClose, so the serialised result comes from
        // what it already loaded.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
        

    
    /////// Eventos de Pagos y Renovaciones Fijas    
    @GET
    @Path("/count_all_PAGO_RENOVF/{value}/{token}")    
    @Produces((MediaType.APPLICATION_JSON))
    public Response count_all_PAGO_RENOVF(@PathParam("value") String value, @PathParam("token") String token) throws SQLException {
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        boolean valid = Security.validate(token, "cat_pago_renovfijas", conexion.getConn());
        // Counts fixed payment-and-renewal rows through Operaciones.getValorPAGO_RENOVF for the
        // value segment; the key checked above is "cat_pago_renovfijas".
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorPAGO_RENOVF(value);
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com+"").build();
    }
    
    /**
     * Returns one page of fixed payment-and-renewal rows from CatPagoRenovF under key
     * "cat_pago_renovfijas", using the 300-row window and both period formats.
     */
    @POST
    @Path("/all_PAGO_RENOVF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces((MediaType.APPLICATION_JSON))
    public Response all_PAGO_RENOVF(FormDataMultiPart data) throws SQLException {        
        int parametro = 300;        
        
        // ---------- manejo de parametros ----------
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        // id 1 gives idi 301 and idf 600.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        String periodo = anio.getValue()+""+mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+anio.getValue().trim();
        // mes "4" with anio "20" gives "0420"; a two-character month is kept as sent.
        if(mesp.length() == 1){
            periodoFormat='0'+mesp.trim()+anio.getValue().trim();
        }        
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        
        // validacion 
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_renovfijas", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        
        // ---------- ejecucion ----------
        CatPagoRenovF ctvn;
        try {
            // CatPagoRenovF takes idf before idi; the finally block closes the connection on every
            // path.
            ctvn = new CatPagoRenovF(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        
        // manejo de respuesta
        // The rows come from CatPagoRenovF and are read after the connection has been closed.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a fixed payment-and-renewal row through Operaciones.insertPAGO_RENOVF under key
     * "cat_pago_renovfijas".
     */
    @POST
    @Path("/createPAGO_RENOVF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response createPAGO_RENOVF(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");               
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_renovfijas", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
                
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertPAGO_RENOVF(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates a fixed payment-and-renewal row through Operaciones.updatePAGO_RENOVF under key
     * "cat_pago_renovfijas".
     */
    @POST
    @Path("/updatePAGO_RENOVF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response updatePAGO_RENOVF(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");
               
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_renovfijas", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updatePAGO_RENOVF(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Deletes a fixed payment-and-renewal row through Operaciones.deletePAGO_RENOVF under key
     * "cat_pago_renovfijas".
     */
    @POST
    @Path("/delPAGO_RENOVF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response deletePAGO_RENOVF(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");

        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_renovfijas", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deletePAGO_RENOVF(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    
    /**
     * Returns the consolidated payment-and-renewal total from Operaciones.getConsValorPAGO_RENOVF
     * under key "cat_pago_renovfijas".
     */
    @GET
    @Path("/cons_count_all_PAGO_RENOVF/{token}")    
    @Produces((MediaType.APPLICATION_JSON))
    public Response cons_count_all_PAGO_RENOVF(@PathParam("token") String token) throws SQLException {
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        boolean valid = Security.validate(token, "cat_pago_renovfijas", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getConsValorPAGO_RENOVF();
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com+"").build();
    }
    
    /**
     * Consolidated payment-and-renewal listing paged by id and filtered by currency; no period
     * fields are read.
     */
    @POST
    @Path("/cons_all_PAGO_RENOVF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces((MediaType.APPLICATION_JSON))
    public Response cons_all_PAGO_RENOVF(FormDataMultiPart data) throws SQLException {        
        int parametro = 300;        
        
        // ---------- manejo de parametros ----------
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        // id 0 gives idi 1 and idf 300.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        
        // validacion 
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pago_renovfijas", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        
        // ---------- ejecucion ----------
        CatConsPagoRenovF ctvn = new CatConsPagoRenovF(conexion.getConn(), idf, idi, mn);
        
        // manejo de respuesta
        conexion.ConnectionClose();
        // CatConsPagoRenovF is read after the connection is closed on the line above.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    
    
    /////// Eventos de Pendientes anteriores Fijos
    
    @GET
    @Path("/count_all_PEND_ANT_F/{value}/{token}")    
    @Produces((MediaType.APPLICATION_JSON))
    public Response count_all_PEND_ANT_F(@PathParam("value") String value, @PathParam("token") String token) throws SQLException {
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        boolean valid = Security.validate(token, "cat_pend_antf", conexion.getConn());
        // Counts earlier-pending fixed rows through Operaciones.getValorPEND_ANT_F for the value
        // segment; the check above uses key "cat_pend_antf".
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorPEND_ANT_F(value);
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com+"").build();
    }
    
    /**
     * Returns one page of earlier-pending fixed rows for a period from CatPendAnterioresF under
     * key "cat_pend_antf". Only anio, mes and id are read: no currency and no month-first period.
     */
    @POST
    @Path("/all_PEND_ANT_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces((MediaType.APPLICATION_JSON))
    public Response all_PEND_ANT_F(FormDataMultiPart data) throws SQLException {        
        int parametro = 300;        
        
        // ---------- manejo de parametros ----------
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        // id 2 gives idi 601 and idf 900.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        // anio "20" with mes "11" gives "2011", parsed to 2011 when the catalog is built.
        String periodo = anio.getValue()+""+mes.getValue();
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        
        // validacion 
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pend_antf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        // ---------- ejecucion ----------
        CatPendAnterioresF ctvn;
        try {
            ctvn = new CatPendAnterioresF(conexion.getConn(), Integer.parseInt(periodo), idf, idi);
        } finally {
            conexion.ConnectionClose();
        }
        
        // manejo de respuesta
        // The constructor received idf before idi, and its result is read after the connection has
        // been closed.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts an earlier-pending fixed row through Operaciones.insertPEND_ANT_F under key
     * "cat_pend_antf".
     */
    @POST
    @Path("/createPEND_ANT_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response createPEND_ANT_F(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");               
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pend_antf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
                
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertPEND_ANT_F(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates an earlier-pending fixed row through Operaciones.updatePEND_ANT_F under key
     * "cat_pend_antf".
     */
    @POST
    @Path("/updatePEND_ANT_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response updatePEND_ANT_F(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");
               
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pend_antf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updatePEND_ANT_F(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Deletes an earlier-pending fixed row through Operaciones.deletePEND_ANT_F under key
     * "cat_pend_antf".
     */
    @POST
    @Path("/delPEND_ANT_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response deletePEND_ANT_F(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");

        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_pend_antf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deletePEND_ANT_F(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    
    
    /****************************************
    ******** Usuarios y Partners    *********
    *****************************************/
    ///// Usuarios    
    @POST
    @Path("/all_USUARIOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    @Produces((MediaType.APPLICATION_JSON))
    public Response all_USUARIOS(FormDataMultiPart data) throws SQLException {        
        // ---------- conexion ----------
        conn conexion = new conn();
         
        // validacion 
        FormDataBodyPart token = data.getField("token");
        // Lists users from CatUsuarios under key "cat_usuarios"; only the token field is read.
        boolean valid = Security.validate(token.getValue(), "cat_usuarios", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        // ---------- ejecucion ----------
        CatUsuarios ctvn = new CatUsuarios(conexion.getConn());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    ///// Partners    
    @POST
    @Path("/all_PARTNER")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    @Produces((MediaType.APPLICATION_JSON))
    public Response all_PARTNER(FormDataMultiPart data) throws SQLException {        
        // ---------- conexion ----------
        conn conexion = new conn();
                
        // validacion 
        FormDataBodyPart token = data.getField("token");
        // Lists partners from CatPartner under key "cat_partner"; only the token field is read and
        // no paging is applied.
        boolean valid = Security.validate(token.getValue(), "cat_partner", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        // ---------- ejecucion ----------
        CatPartner ctvn = new CatPartner(conexion.getConn());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    
    /****************************************
    ******** Catalogo de Usuarios   *********
    *****************************************/
    @POST
    @Path("/createUSUARIOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response createUSUARIOS(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");               
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        // Creates a user through Operaciones.insertUSUARIOS under key "cat_usuarios", echoing the
        // returned text.
        boolean valid = Security.validate(token.getValue(), "cat_usuarios", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
                
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertUSUARIOS(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates a user through Operaciones.updateUSUARIOS under key "cat_usuarios".
     */
    @POST
    @Path("/updateUSUARIOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response updateUSUARIOS(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");
               
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_usuarios", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateUSUARIOS(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Deletes a user through Operaciones.deleteUSUARIOS under key "cat_usuarios"; the posted JSON
     * selects the user.
     */
    @POST
    @Path("/delUSUARIOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response deleteUSUARIOS(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");

        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_usuarios", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteUSUARIOS(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /****************************************
    ************ Catalogo de Funciones  *****
    *****************************************/
    
    @POST
    @Path("/all_FUNCIONES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    @Produces((MediaType.APPLICATION_JSON))
    public Response all_FUNCIONES(FormDataMultiPart data) throws SQLException {        
        // ---------- conexion ----------
        conn conexion = new conn();
         
        // validacion 
        FormDataBodyPart token = data.getField("token");
        // Lists functions from CatFuncion under key "cat_funcion".
        boolean valid = Security.validate(token.getValue(), "cat_funcion", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        // ---------- ejecucion ----------
        CatFuncion ctvn = new CatFuncion(conexion.getConn());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    /**
     * Inserts a function through Operaciones.insertFUNCIONES under key "cat_funcion".
     */
    @POST
    @Path("/createFUNCIONES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response createFUNCIONES(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");               
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_funcion", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
                
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertFUNCIONES(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates a function through Operaciones.updateFUNCIONES under key "cat_funcion".
     */
    @POST
    @Path("/updateFUNCIONES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)    
    public Response updateFUNCIONES(FormDataMultiPart req) throws SQLException {        
              
        // ----------manejo de parametros----------
        FormDataBodyPart json = req.getField("json");
               
        // ---------- conexion ----------
        conn conexion = new conn();
        
        // validacion 
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_funcion", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        
        // ---------- ejecucion ----------
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateFUNCIONES(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }


    /**
     * Lists the same CatFuncion data as all_FUNCIONES but authorises with "cat_permiso", so a
     * token with only the permissions role can still read the function list.
     */
    @POST
    @Path("/all_FUNCIONES2")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_FUNCIONES2(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_permiso", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatFuncion ctvn = new CatFuncion(conexion.getConn());
        conexion.ConnectionClose();


        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists the same CatUsuarios data as all_USUARIOS but under key "cat_permiso", giving the
     * permissions screen access to users without "cat_usuarios".
     */
    @POST
    @Path("/all_USUARIOS2")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_USUARIOS2(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_permiso", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatUsuarios ctvn = new CatUsuarios(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists permission rows from CatPermiso under key "cat_permiso".
     */
    @POST
    @Path("/all_PERMISOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_PERMISOS(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_permiso", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatPermiso ctvn = new CatPermiso(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a permission row through Operaciones.insertPERMISOS under key "cat_permiso".
     */
    @POST
    @Path("/createPERMISOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPERMISOS(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_permiso", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertPERMISOS(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates a permission row through Operaciones.updatePERMISOS under key "cat_permiso".
     */
    @POST
    @Path("/updatePERMISOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePERMISOS(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_permiso", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updatePERMISOS(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Deletes a permission row through Operaciones.deletePERMISOS under key "cat_permiso".
     */
    @POST
    @Path("/delPERMISOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePERMISOS(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_permiso", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deletePERMISOS(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Lists lock rows from CatBloqueo under key "cat_bloqueo".
     */
    @POST
    @Path("/all_BLOQUEO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_BLOQUEO(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_bloqueo", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatBloqueo ctvn = new CatBloqueo(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a lock row through Operaciones.insertBLOQUEO under key "cat_bloqueo".
     */
    @POST
    @Path("/createBLOQUEO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createBLOQUEO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_bloqueo", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertBLOQUEO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates a lock row through Operaciones.updateBLOQUEO under key "cat_bloqueo".
     */
    @POST
    @Path("/updateBLOQUEO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateBLOQUEO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_bloqueo", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateBLOQUEO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Deletes a lock row through Operaciones.deleteBLOQUEO under key "cat_bloqueo".
     */
    @POST
    @Path("/delBLOQUEO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteBLOQUEO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_bloqueo", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteBLOQUEO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Counts monthly-renewal rows through Operaciones.getValorRM for the value segment under key
     * "cat_renovacion_m".
     */
    @GET
    @Path("/count_all_RENOVACION_M/{value}/{token}")
    @Produces({MediaType.APPLICATION_JSON})
    public Response count_all_RENOVACION_M(@PathParam("value") String value,@PathParam("token") String token) throws SQLException{
        conn conexion=new conn();
        boolean valid = Security.validate(token, "cat_renovacion_m", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorRM(value);
        conexion.ConnectionClose();
        return Response.ok(com+"").build();
    }

    /**
     * Returns one page of monthly-renewal rows from CatRenovaM with the usual 300-row window,
     * numeric period, currency and month-first period, under key "cat_renovacion_m".
     */
    @POST
    @Path("/all_RENOVACION_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_RENOVACION_M(FormDataMultiPart data) throws SQLException{
        int parametro = 300;
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        // id 3 gives idi 901 and idf 1200.
        long idi = (valorid * parametro) + 1;
        long idf = (valorid + 1) * parametro;
        String periodo = anio.getValue()+""+mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = (mes.getValue()).trim();
        String periodoFormat = (mes.getValue()).trim()+((anio.getValue()).trim());
        // The extra parentheses do not change the result: mes "7" and anio "20" still give "0720".
        if(mesp.length() == 1){
            periodoFormat = '0'+(mesp.trim())+((anio.getValue()).trim());
        }
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_renovacion_m", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatRenovaM ctvn;
        try {
            // CatRenovaM takes idf before idi; the connection closes in finally.
            ctvn = new CatRenovaM(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a monthly-renewal row through Operaciones.insertRENOVACION_M under key
     * "cat_renovacion_m".
     */
    @POST
    @Path("/createRENOVACION_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createRENOVACION_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_renovacion_m", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertRENOVACION_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates a monthly-renewal row through Operaciones.updateRENOVACION_M under key
     * "cat_renovacion_m".
     */
    @POST
    @Path("/updateRENOVACION_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateRENOVACION_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_renovacion_m", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateRENOVACION_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Deletes a monthly-renewal row through Operaciones.deleteRENOVACION_M under key
     * "cat_renovacion_m".
     */
    @POST
    @Path("/delRENOVACION_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteRENOVACION_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_renovacion_m", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteRENOVACION_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Lists segment rows from CatSegmento under key "cat_segmento".
     */
    @POST
    @Path("/all_SEGMENTO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_SEGMENTO(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmento", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatSegmento ctvn = new CatSegmento(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists templates from CatTemplate under key "cat_template"; changes to templates go through
     * updateTEMPLATE, which checks "cat_limites".
     */
    @POST
    @Path("/all_TEMPLATE")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_TEMPLATE(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_template", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatTemplate ctvn = new CatTemplate(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists operating limits from CatLimites under key "cat_limites".
     */
    @POST
    @Path("/all_LIMITES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_LIMITES(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_limites", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatLimites ctvn = new CatLimites(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists portfolio rows for one period from CatCarteraP under key "cat_cartera_p"; there is no
     * paging or currency.
     */
    @POST
    @Path("/all_CARTERA_P")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_CARTERA_P(FormDataMultiPart data) throws SQLException{
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        String periodo = anio.getValue()+""+mes.getValue();
        conn conexion=new conn();

        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_cartera_p", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatCarteraP ctvn;
        try {
            // Parsing inside try means a bad period still reaches the finally below and closes the
            // connection; anio "20" with mes "6" gives 206.
            int p_periodo = Integer.parseInt(periodo);
            ctvn = new CatCarteraP(conexion.getConn(),p_periodo);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists bonus segments from CatSegmentoBono under key "cat_segmento_bono".
     */
    @POST
    @Path("/all_SEGMENTO_BONO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_SEGMENTO_BONO(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmento_bono", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatSegmentoBono ctvn = new CatSegmentoBono(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists support segments from CatSegmentoSoporte; the key string "cat_segmenteo_soporte" must
     * match what Security.validate looks up, and the other support-segment handlers use the same
     * string.
     */
    @POST
    @Path("/all_SEGMENTO_SOPORTE")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_SEGMENTO_SOPORTE(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmenteo_soporte", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatSegmentoSoporte ctvn = new CatSegmentoSoporte(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a segment through Operaciones.insertSEGMENTO under key "cat_segmento".
     */
    @POST
    @Path("/createSEGMENTO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGMENTO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmento", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertSEGMENTO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Inserts a bonus segment through Operaciones.insertSEGMENTO_BONO under key
     * "cat_segmento_bono".
     */
    @POST
    @Path("/createSEGMENTO_BONO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGMENTO_BONO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmento_bono", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertSEGMENTO_BONO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }


    /**
     * Inserts a support segment through Operaciones.insertSEGMENTO_SOPORTE under key
     * "cat_segmenteo_soporte".
     */
    @POST
    @Path("/createSEGMENTO_SOPORTE")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGMENTO_SOPORTE(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmenteo_soporte", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertSEGMENTO_SOPORTE(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }


    /**
     * Updates a segment through Operaciones.updateSEGMENTO under key "cat_segmento".
     */
    @POST
    @Path("/updateSEGMENTO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGMENTO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmento", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateSEGMENTO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Updates a bonus segment through Operaciones.updateSEGMENTO_BONO under key
     * "cat_segmento_bono".
     */
    @POST
    @Path("/updateSEGMENTO_BONO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGMENTO_BONO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmento_bono", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateSEGMENTO_BONO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }


    /**
     * Updates a support segment through Operaciones.updateSEGMENTO_SOPORTE under key
     * "cat_segmenteo_soporte".
     */
    @POST
    @Path("/updateSEGMENTO_SOPORTE")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGMENTO_SOPORTE(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmenteo_soporte", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateSEGMENTO_SOPORTE(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Deletes a segment through Operaciones.deleteSEGMENTO under key "cat_segmento".
     */
    @POST
    @Path("/delSEGMENTO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGMENTO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion=new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segmento", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteSEGMENTO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }



    /**
     * Deletes a bonus segment through Operaciones.deleteSEGMENTO_BONO; the returned text becomes
     * the body.
     */
    @POST
    @Path("/delSEGMENTO_BONO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGMENTO_BONO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        // This handler checks the "cat_segmento_bono" key, like the other bonus-segment endpoints,
        // so it is authorised separately from the plain segment endpoints.
        boolean valid=Security.validate(token.getValue(),"cat_segmento_bono",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteSEGMENTO_BONO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Deletes a support segment through Operaciones.deleteSEGMENTO_SOPORTE under key
     * "cat_segmenteo_soporte".
     */
    @POST
    @Path("/delSEGMENTO_SOPORTE")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response delSEGMENTO_SOPORTE(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmenteo_soporte",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteSEGMENTO_SOPORTE(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Lists monthly segments from CatSegmentoM under key "cat_segmento_m".
     */
    @POST
    @Path("/all_SEGMENTO_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_SEGMENTO_M(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_m",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatSegmentoM ctvn=new CatSegmentoM(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    /**
     * Inserts a monthly segment through Operaciones.insertSEGMENTO_M under key "cat_segmento_m".
     */
    @POST
    @Path("/createSEGMENTO_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGMENTO_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_m",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertSEGMENTO_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Updates a monthly segment through Operaciones.updateSEGMENTO_M under key "cat_segmento_m".
     */
    @POST
    @Path("/updateSEGMENTO_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGMENTO_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_m",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updateSEGMENTO_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
     
    /**
     * Deletes a monthly segment through Operaciones.deleteSEGMENTO_M under key "cat_segmento_m".
     */
    @POST
    @Path("/delSEGMENTO_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGMENTO_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_m",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteSEGMENTO_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Lists fleet segments from CatSegmentoF under key "cat_segmento_f".
     */
    @POST
    @Path("/all_SEGMENTO_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_SEGMENTO_F(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_f",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatSegmentoF ctvn=new CatSegmentoF(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    /**
     * Inserts a fleet segment through Operaciones.insertSEGMENTO_F under key "cat_segmento_f".
     */
    @POST
    @Path("/createSEGMENTO_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGMENTO_F(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_f",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertSEGMENTO_F(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Updates a fleet segment through Operaciones.updateSEGMENTO_F under key "cat_segmento_f".
     */
    @POST
    @Path("/updateSEGMENTO_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGMENTO_F(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_f",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updateSEGMENTO_F(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Deletes a fleet segment through Operaciones.deleteSEGMENTO_F under key "cat_segmento_f".
     */
    @POST
    @Path("/delSEGMENTO_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGMENTO_F(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_f",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteSEGMENTO_F(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Lists per-executive percentages from CatPorEjecutivo under key "cat_por_ejecutivo".
     */
    @POST
    @Path("/all_POR_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_POR_EJECUTIVO(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatPorEjecutivo ctvn=new CatPorEjecutivo(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a per-executive row through Operaciones.insertPOR_EJECUTIVO under key
     * "cat_por_ejecutivo".
     */
    @POST
    @Path("/createPOR_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPOR_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertPOR_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Updates a per-executive row through Operaciones.updatePOR_EJECUTIVO under key
     * "cat_por_ejecutivo".
     */
    @POST
    @Path("/updatePOR_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePOR_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updatePOR_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Deletes a per-executive row through Operaciones.deletePOR_EJECUTIVO under key
     * "cat_por_ejecutivo".
     */
    @POST
    @Path("/delPOR_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePOR_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deletePOR_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Lists new-sales percentages from CatPorVN under key "cat_por_vn".
     */
    @POST
    @Path("/all_POR_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_POR_VN(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_vn",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatPorVN ctvn=new CatPorVN(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a new-sales percentage row through Operaciones.insertPOR_VN under key "cat_por_vn".
     */
    @POST
    @Path("/createPOR_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPOR_VN(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_vn",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertPOR_VN(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Updates a new-sales percentage row through Operaciones.updatePOR_VN under key "cat_por_vn".
     */
    @POST
    @Path("/updatePOR_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePOR_VN(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_vn",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updatePOR_VN(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Deletes a new-sales percentage row through Operaciones.deletePOR_VN under key "cat_por_vn".
     */
    @POST
    @Path("/delPOR_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePOR_VN(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_vn",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deletePOR_VN(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }

    /**
     * Lists renewal percentages from CatPorRenova under key "cat_por_renovacion".
     */
    @POST
    @Path("/all_POR_RENOVA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_POR_RENOVA(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_renovacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatPorRenova ctvn=new CatPorRenova(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    /**
     * Inserts a renewal percentage row through Operaciones.insertPOR_RENOVA under key
     * "cat_por_renovacion".
     */
    @POST
    @Path("/createPOR_RENOVA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPOR_RENOVA(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_renovacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertPOR_RENOVA(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    /**
     * Updates a renewal percentage row through Operaciones.updatePOR_RENOVA under key
     * "cat_por_renovacion".
     */
    @POST
    @Path("/updatePOR_RENOVA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePOR_RENOVA(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_renovacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updatePOR_RENOVA(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Deletes a renewal percentage row through Operaciones.deletePOR_RENOVA under key
     * "cat_por_renovacion".
     */
    @POST
    @Path("/delPOR_RENOVA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePOR_RENOVA(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_renovacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deletePOR_RENOVA(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Returns the executive summary for one period from CatResumenEjecutivo under key
     * "cat_resumen_ejecutivo". There is no page id; period, currency and month-first period are
     * derived as in the paged handlers.
     */
    @POST
    @Path("/all_RESUMEN_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_RESUMEN_EJECUTIVO(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart moneda = data.getField("moneda");
        String mn=moneda.getValue();
        String mesp=mes.getValue();
        // mesp is trimmed in a separate step, so mes " 3" counts as one character and is padded to
        // "03".
        mesp=mesp.trim();
        String periodoFormat=mes.getValue().trim()+anio.getValue().trim();
        if(mesp.length() == 1){
            periodoFormat='0'+mesp.trim()+anio.getValue().trim();
        }
        // periodo uses the untrimmed texts, so anio "20" and mes "3" give "203", parsed to 203
        // below.
        String periodo = anio.getValue() + "" + mes.getValue();
        conn conexion = new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatResumenEjecutivo ctvn;
        try {
            // Connection, numeric period, currency and month-first period go to
            // CatResumenEjecutivo; finally closes the connection afterwards.
            ctvn = new CatResumenEjecutivo(conexion.getConn(), Integer.parseInt(periodo),mn,periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    /**
     * Inserts an executive-summary row through Operaciones.insertRESUMEN_EJECUTIVO under key
     * "cat_resumen_ejecutivo".
     */
    @POST
    @Path("/createRESUMEN_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createRESUMEN_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertRESUMEN_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    /**
     * Updates an executive-summary row through Operaciones.updateRESUMEN_EJECUTIVO under key
     * "cat_resumen_ejecutivo".
     */
    @POST
    @Path("/updateRESUMEN_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateRESUMEN_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updateRESUMEN_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Deletes an executive-summary row through Operaciones.deleteRESUMEN_EJECUTIVO under key
     * "cat_resumen_ejecutivo".
     */
    @POST
    @Path("/delRESUMEN_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteRESUMEN_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteRESUMEN_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    /**
     * Lists coordination-summary rows from CatResumenCoordinacion under key
     * "cat_resumen_coordinacion"; no period is sent.
     */
    @POST
    @Path("/all_RESUMEN_COORDINACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_RESUMEN_COORDINACION(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_coordinacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatResumenCoordinacion ctvn=new CatResumenCoordinacion(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
        /**
         * Inserts a coordination-summary row through Operaciones.insertRESUMEN_COORDINACION under
         * key "cat_resumen_coordinacion".
         */
        @POST
    @Path("/createRESUMEN_COORDINACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createRESUMEN_COORDINACION(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_coordinacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertRESUMEN_COORDINACION(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }



    /**
     * Updates a coordination-summary row through Operaciones.updateRESUMEN_COORDINACION.
     * utils.Security is the same class imported above, written here with its package name.
     */
    @POST
    @Path("/updateRESUMEN_COORDINACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateRESUMEN_COORDINACION(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_coordinacion", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateRESUMEN_COORDINACION(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Deletes a coordination-summary row through Operaciones.deleteRESUMEN_COORDINACION under key
     * "cat_resumen_coordinacion".
     */
    @POST
    @Path("/delRESUMEN_COORDINACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteRESUMEN_COORDINACION(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_coordinacion", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteRESUMEN_COORDINACION(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Lists management-summary rows from CatResumenGerencia under key "cat_resumen_gerencia".
     */
    @POST
    @Path("/all_RESUMEN_GERENCIA")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_RESUMEN_GERENCIA(FormDataMultiPart data) throws SQLException {
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_gerencia", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatResumenGerencia ctvn = new CatResumenGerencia(conexion.getConn());

        conexion.ConnectionClose();

        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a management-summary row through Operaciones.insertRESUMEN_GERENCIA under key
     * "cat_resumen_gerencia".
     */
    @POST
    @Path("/createRESUMEN_GERENCIA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createRESUMEN_GERENCIA(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_gerencia", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertRESUMEN_GERENCIA(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Updates a management-summary row through Operaciones.updateRESUMEN_GERENCIA under key
     * "cat_resumen_gerencia".
     */
    @POST
    @Path("/updateRESUMEN_GERENCIA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateRESUMEN_GERENCIA(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_gerencia", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateRESUMEN_GERENCIA(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Deletes a management-summary row through Operaciones.deleteRESUMEN_GERENCIA under key
     * "cat_resumen_gerencia".
     */
    @POST
    @Path("/delRESUMEN_GERENCIA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteRESUMEN_GERENCIA(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_gerencia", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteRESUMEN_GERENCIA(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Counts indicator rows through Operaciones.getValorINDICADORES for the value segment under
     * key "cat_indicadores".
     */
    @GET
    @Path("/count_all_INDICADORES/{value}/{token}")
    @Produces({"application/json"})
    public Response count_all_INDICADORES(@PathParam("value") String value,@PathParam("token") String token)  throws SQLException {
        conn conexion = new conn();
        boolean valid = utils.Security.validate(token, "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorINDICADORES(value);
        conexion.ConnectionClose();

        return Response.ok(com+"").build();
    }

    /**
     * Lists indicators for one period from CatIndicadores under key "cat_indicadores"; only the
     * numeric period reaches the catalog class.
     */
    @POST
    @Path("/all_INDICADORES")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_INDICADORES(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        // The tipo value is read and discarded, so the form must still contain a tipo part:
        // without it getField returns null and getValue throws before the connection is opened.
        data.getField("tipo").getValue();
        String periodo = anio.getValue()+""+mes.getValue();

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatIndicadores ctvn;
        try {
            // anio "20" with mes "1" gives period 201; the finally below closes the connection
            // even if parsing fails.
            ctvn = new CatIndicadores(conexion.getConn(), Integer.parseInt(periodo));
        } finally {
            conexion.ConnectionClose();
        }

        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    /**
     * Returns the monthly-renewal summary for one period from CatResumen. The check uses
     * "cat_renovacion_m", the key of the monthly-renewal catalog, and moneda is read only after
     * validation succeeds.
     */
    @POST
    @Path("/all_RM_RESUMEN")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_RM_RESUMEN(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        String periodo = anio.getValue()+""+mes.getValue();

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_renovacion_m", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        FormDataBodyPart moneda = data.getField("moneda");
        String mn= moneda.getValue();

        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        // mes "5" becomes "05" in front of the trimmed year; the empty strings in the
        // concatenation add nothing.
        if(mesp.length()==1){
            periodoFormat = "0"+mesp.trim()+""+anio.getValue().trim();
        }
        CatResumen ctvn;
        try {
            // CatResumen gets the numeric period, the currency and the month-first period; there
            // is no page window.
            ctvn = new CatResumen(conexion.getConn(), Integer.parseInt(periodo), mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }

        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Returns the new-sales summary for one period from CatVNResumen under key "cat_ventanueva",
     * the same key as the new-sales catalog.
     */
    @POST
    @Path("/all_VN_RESUMEN")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_VN_RESUMEN(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        String periodo = anio.getValue()+""+mes.getValue();

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_ventanueva", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        FormDataBodyPart moneda = data.getField("moneda");
        String mn= moneda.getValue();

        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        // A single-character month is padded, so mes "8" with anio "20" gives "0820".
        if(mesp.length()==1){
            periodoFormat = "0"+mesp.trim()+""+anio.getValue().trim();
        }
        CatVNResumen ctvn;
        try {
            // The connection closes in finally even when the period does not parse as an int.
            ctvn = new CatVNResumen(conexion.getConn(), Integer.parseInt(periodo), mn, periodoFormat);
        } finally {
            conexion.ConnectionClose();
        }

        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Returns temporary monthly-renewal load data from CatTemp for one period and a tipo under key
     * "date_rm_carga"; tipo is required and forwarded as text.
     */
    @POST
    @Path("/all_rm_TEMP")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_rm_TEMP(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        String periodo = anio.getValue()+""+mes.getValue();
        // tipo is read before the connection opens; a missing part makes getField return null and
        // getValue throw.
        String tipo = data.getField("tipo").getValue();

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "date_rm_carga", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatTemp ctvn;
        try {
            // CatTemp gets the numeric period and the tipo string; anio "20" with mes "2" gives
            // 202.
            ctvn = new CatTemp(conexion.getConn(), Integer.parseInt(periodo), tipo);
        } finally {
            conexion.ConnectionClose();
        }

        return Response.ok(ctvn.getResulSet().toString()).build();
    }


    /**
     * Inserts an indicator through Operaciones.insertINDICADOR under key "cat_indicadores"; the
     * route says INDICADORES while the Operaciones method is singular.
     */
    @POST
    @Path("/createINDICADORES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createINDICADORES(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertINDICADOR(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Updates an indicator through Operaciones.updateINDICADOR under key "cat_indicadores".
     */
    @POST
    @Path("/updateINDICADORES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateINDICADORES(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateINDICADOR(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Deletes an indicator through Operaciones.deleteINDICADOR under key "cat_indicadores".
     */
    @POST
    @Path("/delINDICADORES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteINDICADORES(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteINDICADOR(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }


    /**
     * Lists products from CatProductos under key "cat_productos".
     */
    @POST
    @Path("/all_PRODUCTOS")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_PRODUCTOS(FormDataMultiPart data) throws SQLException {
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_productos", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatProductos ctvn = new CatProductos(conexion.getConn());

        conexion.ConnectionClose();

        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts a product through Operaciones.insertPRODUCTOS under key "cat_productos".
     */
    @POST
    @Path("/createPRODUCTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPRODUCTOS(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_productos", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertPRODUCTOS(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Updates a product through Operaciones.updatePRODUCTOS under key "cat_productos".
     */
    @POST
    @Path("/updatePRODUCTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePRODUCTOS(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_productos", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updatePRODUCTOS(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    /**
     * Deletes a product through Operaciones.deletePRODUCTOS under key "cat_productos".
     */
    @POST
    @Path("/delPRODUCTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePRODUCTOS(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_productos", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deletePRODUCTOS(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }


    /**
     * Builds the JSON body for the upload and process endpoints: an object with resultCode as a
     * number and mensaje and descripcion as strings, written out as text.
     */
    private String response(int p_resultCode, String p_mensaje, String p_descripcion) {


        // JSON-P's JsonObjectBuilder.add rejects a null String value with NullPointerException, so
        // both text arguments must be non-null.
        JsonObjectBuilder objectBuilder = Json.createObjectBuilder()
                .add("resultCode", p_resultCode)
                .add("mensaje", p_mensaje)
                .add("descripcion", p_descripcion);

        JsonObject jsonObject = objectBuilder.build();

        String jsonString = "";
        // The StringWriter is closed by try-with-resources; any exception while writing is
        // swallowed and the method returns the empty string set above.
        try (Writer writer = new StringWriter()) {
            Json.createWriter(writer).write(jsonObject);
            jsonString = writer.toString();
        } catch (Exception e) {
        }
        return jsonString;
    }


    ArrayList<menu_element> menu = new ArrayList<menu_element>();


    String iconVer ="fa fa-list";
    String iconProc = "fa fa-cog";
    String iconSubir = "fa fa-arrow-up";

    /**
     * Returns the menu sections for a token as {"menu":[...]}. No Security.validate call is made
     * here; what the token may see is decided inside Security.getMenu.
     */
    @GET
    @Path("/menu/{token}")
    @Produces({"application/json"})
    public Response menu(@PathParam("token") String token) throws SQLException {
        conn conexion = new conn();

        // getMenu runs on the open connection and returns a list that Gson serialises after the
        // connection is closed.
        ArrayList<response.Section> Section =  utils.Security.getMenu(token,conexion.getConn());
        Map<String, Object> rmap = new HashMap<String, Object>();
        rmap.put("menu", Section);
        conexion.ConnectionClose();

        return Response.ok( gson.toJson(rmap) ).build();
    }

    /**
     * Form-encoded login that answers with a 303 redirect instead of JSON. On failure it redirects
     * to ../login.html, on success to ../rlogin.html, and in both cases the token is appended as a
     * query parameter.
     */
    @POST
    @Path("/loginR")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces({"application/json"})
    public Response loginR(@FormParam("user") String user, @FormParam("pass") String pass) throws SQLException, URISyntaxException {
        conn conexion = new conn();

        Connection conn = conexion.getConn();

        String username = user;
        String password = pass;

        // Security.login issues the token from the user and pass form values; the next call checks
        // that the token carries the "menu" permission.
        String token = utils.Security.login(username, password, conn);

        boolean valid = utils.Security.validate(token, "menu", conn);

        if(!valid) {
            // The target is resolved against the application's base URI, so ../login.html points
            // one level above the REST root.
            UriBuilder builder = uriInfo.getBaseUriBuilder();
            builder.path("../login.html");

            // A null token is sent as an empty token parameter instead of the text "null".
            if (token == null) {token = "";}

            builder.queryParam("token", token);

            URI uri = builder.build();
            conexion.ConnectionClose();
            return Response.seeOther(uri).build();
        }

        Map<String, Object> res = new HashMap<String, Object>();
        res.put("token", token);

        // On success the same base-URI construction is used, with ../rlogin.html as the target.
        UriBuilder builder = uriInfo.getBaseUriBuilder();
        builder.path("../rlogin.html");

        if (token == null) {token = "";}

        builder.queryParam("token", token);

        URI uri = builder.build();
        conexion.ConnectionClose();

        // Response.seeOther produces a 303 status, so the browser follows it with a GET.
        return Response.seeOther(uri).build();

    }

    /**
     * Multipart login returning JSON: a valid token is sent as {"token":"..."} and an invalid one
     * gets 401. The token must pass the "menu" check to count as valid.
     */
    @POST
    @Path("/login")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response login(FormDataMultiPart data) throws SQLException {
        // username and password are read before any connection opens; a missing part makes
        // getField return null and this line throw.
        String username = data.getField("username").getValue();
        String password = data.getField("password").getValue();

        conn conexion = new conn();

        Connection conn = conexion.getConn();

        // The token is issued and then immediately checked for the "menu" permission on the same
        // connection.
        String token = utils.Security.login(username, password, conn);
        boolean valid = utils.Security.validate(token, "menu", conn);

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Map<String, Object> res = new HashMap<String, Object>();
        res.put("token", token);
        conexion.ConnectionClose();

        // Gson serialises the one-entry map to an object whose only field is token.
        return Response.ok( gson.toJson(res) ).build();
    }

    /**
     * Logs in by username alone through Security.loginADFS, with no password in the request. The
     * token must pass the "menu" check; the answer is {"token":"..."} or 401.
     */
    @POST @Path("/loginADFS/{username}")
    public Response autenticarADFS(@PathParam("username") String username, @Context ServletContext servletContext, @Context HttpServletRequest httpRequest)
            throws SQLException {

            conn conexion = new conn();
            Connection conn = conexion.getConn();
            // The username comes from the path segment; Security.loginADFS decides which token, if
            // any, it gets.
            String token = utils.Security.loginADFS(username, conn);

            // Progress lines are printed to standard output, not through the Logger used
            // elsewhere.
            System.out.println("1. - Se genero el Token");

            // A null or rejected token fails this check and the request ends in 401.
            boolean valid = utils.Security.validate(token, "menu", conn);

            System.out.println("3. Variable valid: " + valid);

            if(!valid) {
                conexion.ConnectionClose();
                return Response.status(Response.Status.UNAUTHORIZED).build();
            }

            Map<String, Object> res = new HashMap<String, Object>();
            res.put("token", token);
            conexion.ConnectionClose();

            return Response.ok( gson.toJson(res) ).build();
    }

    /**
     * Returns the authorisation URL from OauthService as the plain response body; no token check
     * or database access takes place.
     */
    @GET @Path("/loginAzure/") @Produces({"application/json"})
    public Response loginAzure() throws SQLException {
        OauthService azureSrv = new OauthService();
        String url= azureSrv.getAuthUrl();
        return Response.ok(url).build();
    }

    /*Ruta de la pagina WEB */
    @GET
    @Path("/loginAzureCMS/") @Produces({"application/json"})
    public Response loginAzureCMS(
            @DefaultValue("abc") @QueryParam("code") String code,
            @DefaultValue("abc") @QueryParam("session_state") String session_state,
            @DefaultValue("abc") @QueryParam("error") String error,
            @DefaultValue("abc") @QueryParam("error_description") String error_description,
            @Context HttpServletRequest request,
            @Context HttpServletResponse response) throws SQLException, IOException {
      // Receives the code, session_state, error and error_description query parameters, each
      // defaulting to "abc" when absent, and passes them with the servlet request and response to
      // resultado.validarAutenticacion.
      resultado rs= new resultado();

      // validarAutenticacion gets the raw servlet response, so any redirect or output it writes
      // goes through that object rather than through the JAX-RS Response.
      rs.validarAutenticacion(session_state, code, error, response, request);
       // The body "ok" is returned no matter what validarAutenticacion decided.
       return Response.ok("ok").build();
    }

}
