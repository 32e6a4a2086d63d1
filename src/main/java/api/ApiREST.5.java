package api;
import catalogos.CatConsPPVN;
import catalogos.CatConsPagoRenovF;
import catalogos.CatFuncion;
import catalogos.CatPPVN;
import catalogos.CatPagoRenovF;
import catalogos.CatPartner;
import catalogos.CatPendAnterioresF;
import catalogos.CatUsuarios;

import db.conn;

import formula.Operaciones;
import java.sql.SQLException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import utils.Security;

/**
 * JAX-RS resource under /api. Every endpoint follows the same order: read form or path values,
 * open its own conn, check the token against one catalog name, run a single operation, close the
 * connection, then build the response. Endpoints in the same group share one catalog name, so a
 * token accepted for listing a catalog is also accepted for creating, updating or deleting in it.
 */
@Path("/api")
public class ApiREST {

    /////// Eventos de Ventas nuevas
    @POST
    @Path("/all_PAGO_VENTAS_NUEVAS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces((MediaType.APPLICATION_JSON))
    public Response all_PAGO_VENTAS_NUEVAS(FormDataMultiPart data) throws SQLException {        
        // Page size. The "id" field is a zero-based page number, and each page covers 300
        // consecutive row numbers.
        int parametro = 300;        
        
        // ---------- manejo de parametros ----------
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        // The id is parsed before any connection is opened, so a non-numeric id throws
        // NumberFormatException without opening one. A missing "id" field makes getField return
        // null, and getValue then throws.
        long valorid = Long.parseLong(ids.getValue());
        // Both bounds are inclusive. For example, id 0 gives rows 1 to 300 and id 2 gives rows 601
        // to 900. A negative id gives negative bounds.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        // The year and month are joined with no padding and no trimming. A month of "7" and a
        // month of "07" therefore give different integers. This string is later passed to
        // Integer.parseInt, which throws on surrounding spaces or non-digits.
        String periodo = anio.getValue()+""+mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        // Trimmed month followed by trimmed year. Only a one-character month is padded, so "7"
        // becomes "07" plus the year, while "12" and longer values pass through unchanged.
        String periodoFormat = mes.getValue().trim()+anio.getValue().trim();
        if(mesp.length() == 1){
            periodoFormat='0'+mesp.trim()+anio.getValue().trim();
        }        
        
        // ---------- conexion ----------
        conn conexion = new conn();
        
        
        // validacion 
        FormDataBodyPart token = data.getField("token");
        // Security.validate reads through the open connection, so conn has to be created before
        // the token can be checked. All five PAGO_VENTAS_NUEVAS endpoints check against
        // "cat_pago_vn".
        boolean valid = Security.validate(token.getValue(), "cat_pago_vn", conexion.getConn());
        if(!valid){
            // The connection is closed before the 401 is returned, so a rejected request does not
            // keep it open.
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }       
        
        
        // ---------- ejecucion ----------
        CatPPVN ctvn = new CatPPVN(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        
        // manejo de respuesta
        conexion.ConnectionClose();
        // getResulSet is read after ConnectionClose, so the catalog constructor must already have
        // loaded its rows. The constructor takes the upper bound idf before the lower bound idi.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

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
        // If the "json" field is absent, getField returns null and getValue throws. This happens
        // after the token has been accepted.
        String com = conf.insertPAGO_VENTAS_NUEVAS(json.getValue());
        
        // manejo de respuesta
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

    /**
     * Same flow as createPAGO_VENTAS_NUEVAS, but the JSON goes to updatePAGO_VENTAS_NUEVAS.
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
     * Same flow as createPAGO_VENTAS_NUEVAS, but the JSON goes to deletePAGO_VENTAS_NUEVAS. The
     * route is /delPAGO_VENTAS_NUEVAS while the method is named deletePAGO_VENTAS_NUEVAS.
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
     * Here the token travels in the URL path instead of a form field.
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
        // The count is sent as bare decimal text, for example 42 becomes "42", even though JSON is
        // declared.
        return Response.ok(com+"").build();
    }
    
    /**
     * Uses the same 300-row paging as all_PAGO_VENTAS_NUEVAS but takes no year or month. Only
     * "id", "moneda" and "token" are read.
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
        long idi = valorid * parametro + 1;
        // With the same arithmetic as the listing, id 1 covers rows 301 to 600.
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
        // As in the other listings, the result is read after the connection has been closed.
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
        // The "value" path segment is passed to getValorPAGO_RENOVF untouched. Every PAGO_RENOVF
        // endpoint checks against "cat_pago_renovfijas".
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
     * Mirrors all_PAGO_VENTAS_NUEVAS: the same paging and period handling, but a different catalog
     * class and catalog name.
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
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        // This is an unpadded join of year and month, later parsed as an int. A month of "3" and a
        // month of "03" yield different numbers.
        String periodo = anio.getValue()+""+mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        // The same two-digit month padding as in all_PAGO_VENTAS_NUEVAS, so "3" becomes "03" plus
        // the year.
        String periodoFormat = mes.getValue().trim()+anio.getValue().trim();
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
        CatPagoRenovF ctvn = new CatPagoRenovF(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        
        // manejo de respuesta
        conexion.ConnectionClose();
        // The rows come from CatPagoRenovF and are read after the connection has been closed.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * The JSON goes to insertPAGO_RENOVF, and its returned string becomes the response body.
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
     * Update counterpart of createPAGO_RENOVF, guarded by the same catalog name.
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
     * Delete counterpart, exposed at /delPAGO_RENOVF.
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
     * The token is taken from the path, and the count is returned as plain text.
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
     * Paged like cons_all_PAGO_VENTAS_NUEVAS: rows id*300+1 through (id+1)*300, with no period
     * fields.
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
        long idi = valorid * parametro + 1;
        // For example, id 3 gives an upper bound of 1200 and a lower bound of 901.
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
        // Endpoints for PEND_ANT_F check against "cat_pend_antf". The "value" path segment goes
        // straight to getValorPEND_ANT_F.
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
     * Unlike the other period listings, this one reads no "moneda" and builds no padded period.
     * Only the unpadded periodo and the page bounds reach CatPendAnterioresF.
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
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        // The month is not zero-padded here either. Integer.parseInt throws if the combined text
        // has spaces or non-digits.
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
        CatPendAnterioresF ctvn = new CatPendAnterioresF(conexion.getConn(), Integer.parseInt(periodo), idf, idi);
        
        // manejo de respuesta
        conexion.ConnectionClose();
        // The constructor received idf before idi, and its result is read after the connection has
        // been closed.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * The JSON goes to insertPEND_ANT_F, and its returned string is the response body.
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
     * Update counterpart of createPEND_ANT_F.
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
     * Delete counterpart, exposed at /delPEND_ANT_F.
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
        // There is no paging and no filter: only "token" is read from the form, and the whole user
        // catalog is returned.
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
        // The partner listing checks against its own name, "cat_partner", and takes no other
        // parameters.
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
        // Creating a user checks against "cat_usuarios", the same name as the user listing.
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
        // Update counterpart of createUSUARIOS.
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
        // Delete counterpart, exposed at /delUSUARIOS.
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
        // Function endpoints check against "cat_funcion". The listing returns the whole catalog
        // with no paging.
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
     * The JSON goes to insertFUNCIONES, and the returned string is the response body.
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
     * Update counterpart of createFUNCIONES, guarded by "cat_funcion".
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

}
