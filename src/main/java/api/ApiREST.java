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

/*
 * REST endpoints for uploads, process state, and the budget and renewal catalog operations.
 */
@Path("/api")
public class ApiREST {

    Gson gson = new Gson();

    @Context
    private UriInfo uriInfo;
    
    @POST
    @Path("/up_archivos")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response up_archivos(FormDataMultiPart req) throws SQLException {
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        FormDataBodyPart token = req.getField("token");
        FormDataBodyPart permiso = req.getField("permiso");
          
        boolean valid = Security.validate(token.getValue(), permiso.getValue(), conn1);
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Upload upn = new Upload(req, conn1);
        ResultadoInsert resultado = upn.procesar();
        conexion.ConnectionClose();
        return Response.ok(response(resultado.getRestultCode(), resultado.getMensaje(), resultado.getDescripcion()), MediaType.APPLICATION_JSON).build();
    }
    
    @GET
    @Path("/upload_state/{value}/{token}/{permiso}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response upload_state(@PathParam("value") long value,@PathParam("token") String token,@PathParam("permiso") String permiso) throws SQLException {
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
            resultTable = objVT.viewTableObjSet(conn1, ConsSelect.construirGetArchivo(value));
        } catch (SQLException ex) {
            Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
        }
        rs_resultado = resultTable.getRs();
        ArrayList<String> response = new ArrayList<String>();
        if (rs_resultado != null) {
            try {
                while(rs_resultado.next()){
                    String estado = rs_resultado.getString("ESTADO");                    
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
                int contador= 0;String tipo = "1";String nombre = "";
                while(rs_resultado.next()){
                    contador++;
                    tipo = rs_resultado.getString("TIPO");
                    nombre = rs_resultado.getString("NOMBRE");
                   
                }
                if(contador == 1){
                    
                    if(Integer.parseInt(tipo) == 2){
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
        long com = conf.crearArchivo();
        conexion.ConnectionClose();
        ProcArchivo pvn = new ProcArchivo(req,com);
        ResultadoInsert resultado = pvn.procesar();
        return Response.ok(response(resultado.getRestultCode(), com+"" , resultado.getDescripcion()), MediaType.APPLICATION_JSON).build();
    }
    /*
    Emisiones VN
    */     
    @POST
    @Path("/envioDescuento")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response envioDescuento(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        FormDataBodyPart token = req.getField("token");
        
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
    
    @POST
    @Path("/envioAsegurado")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response envioAsegurado(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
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
        String com = conf.setPendiente2(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }  
     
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
        String com = conf.setValorMeses(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }  
    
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
        String com = conf.setValorClawback(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }  
    
    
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
        conn conexion = new conn();
        
        boolean valid = Security.validate(token, "cat_pres_ajustes", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorPA(value);
        conexion.ConnectionClose();
        return Response.ok(com+"").build();
    }   
    
    @POST
    @Path("/all_PRES_AJUSTES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_PRES_AJUSTES(FormDataMultiPart data)throws SQLException{
        int parametro = 300;
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        long idi = ((valorid*parametro))+1;
        long idf = ((valorid+1)*parametro);
        String periodo = anio.getValue() + "" + mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+anio.getValue().trim();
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
        CatAjustes ctvn = new CatAjustes(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    @POST
    @Path("/createPRES_AJUSTES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPRES_AJUSTES(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_renovacionf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertPRES_AJUSTES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
    @POST
    @Path("/updatePRES_AJUSTES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePRES_AJUSTES(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_renovacionf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updatePRES_AJUSTES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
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
    
    @POST
    @Path("/delPRES_AJUSTES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePRES_AJUSTES(FormDataMultiPart req)throws SQLException{
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        
        boolean valid = Security.validate(token.getValue(), "cat_renovacionf", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deletePRES_AJUSTES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    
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
        long idi = ((valorid*parametro))+1;
        long idf = ((valorid+1)*parametro);
        String periodo = anio.getValue() + "" + mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+anio.getValue().trim();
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
        CatRenovaF ctvn = new CatRenovaF(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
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
 
}
