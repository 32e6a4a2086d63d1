package api;

import catalogos.CatAgrupacion;
import catalogos.CatCW;
import catalogos.CatCargaDes;
import catalogos.CatConsCW;
import catalogos.CatConsMeses;
import catalogos.CatExcepcion;
import catalogos.CatMeses;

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
 * REST Web Service
 *
 */
@Path("/api")
public class ApiREST {

     /*===================================================================
     =                                CM MESES                                               =
     ===================================================================*/
    

    @GET
    @Path("/count_all_MESES/{value}/{token}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response count_all_MESES(@PathParam("value") String value, @PathParam("token") String token) throws SQLException {
        // Counts CatMeses rows for the given value. The result is returned as a bare decimal
        // string, so 42 is sent as "42".
        conn conexion = new conn();

        // Every request opens its own connection and checks the token against the catalog name
        // "cat_meses". Both the rejected and the accepted path close that connection before
        // returning.
        boolean valid = Security.validate(token, "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        // Operaciones uses the same connection that validated the token, so its work must finish
        // before ConnectionClose.
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorMESES(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    /**
     * Lists one 300-row page of CatMeses for a period and currency. The form needs the fields
     * anio, mes, id, moneda and token.
     */
    @POST
    @Path("/all_MESES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_MESES(FormDataMultiPart data) throws SQLException {
        // Page size shared by the idi and idf bounds below.
        int parametro = 300;
        
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");

        FormDataBodyPart ids = data.getField("id");
        // A non-numeric id makes Long.parseLong throw before any connection is opened.
        long valorid = Long.parseLong(ids.getValue());
        
        // Rows are paged in fixed blocks of 300, both ends inclusive. For example, id 0 gives
        // 1..300 and id 2 gives 601..900.
        long idi = (valorid * parametro) + 1;
        long idf = (valorid+1) * parametro;
        // Year and month are joined untrimmed and parsed as an int further down. For example,
        // "2023" and "4" give 20234, while "2023" and "04" give 202304. Any surrounding space
        // makes Integer.parseInt throw.
        String periodo = anio.getValue()+""+mes.getValue();
        
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();

        String mesp = mes.getValue().trim();
        // Unlike periodo, this form puts the month first and trims both parts, so "11" and "2023"
        // give "112023".
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        
        if(mesp.length() == 1){
            // A one-digit month gets a leading zero, so the format is two-digit month then year:
            // "4" and "2023" give "042023". The char '0' joins as text because the right operand
            // is a String.
            periodoFormat = '0'+mesp.trim()+""+anio.getValue().trim();
        }

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_meses", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        // idf is passed before idi. Keep this order, since both are plain longs and a swap would
        // still compile.
        CatMeses ctvn = new CatMeses(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        // The connection is closed before getResulSet is read, so CatMeses must hold its finished
        // result once the constructor returns.
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Inserts from the raw json field. The reply string from insertMESES is returned unchanged
     * with status 200.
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
        // The json text is forwarded untouched. Any parsing or checking of it happens inside
        // Operaciones.
        String com = conf.insertMESES(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();

    }

    /**
     * Same flow as createMESES, but delegates to updateMESES.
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
     * Same flow as createMESES, but delegates to deleteMESES.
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
     * Unlike count_all_MESES, this count takes no filter value, only the token.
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
     * Uses the same 300-row paging as all_MESES but takes no period. Only id, moneda and token are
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

        // CatConsMeses also takes idf before idi.
        CatConsMeses ctvn = new CatConsMeses(conexion.getConn(), idf, idi, mn);
        // As in all_MESES, the result must already be built when the connection closes.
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
        
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        // Agrupacion has no paging or period, so the whole CatAgrupacion result comes back in one
        // response.
        boolean valid = Security.validate(token.getValue(), "cat_agrupacion", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        // CatAgrupacion is built with only the connection, so any filter is applied inside it.
        CatAgrupacion ctvn = new CatAgrupacion(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    
    /**
     * Same create, update and delete flow as the MESES section, checked against "cat_agrupacion".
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
        conn conexion = new conn();

        // The exception endpoints reuse the "cat_carga_descuentos" permission. A token accepted
        // for discount loads is also accepted here.
        boolean valid = Security.validate(token, "cat_carga_descuentos", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        // getValorCE serves exceptions, while getValorCD below serves discount loads. Both share
        // one permission.
        int com = conf.getValorCE(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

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

    @POST
    @Path("/all_CARGA_DESCUENTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_CARGA_DESCUENTOS(FormDataMultiPart data) throws SQLException {
        // Same paging and period rules as all_MESES: id 1 gives 301..600, and mes "7" with anio
        // "2024" gives periodo 20247 and periodoFormat "072024".
        int parametro = 300;
        
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");

        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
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

        // Argument order matches CatMeses: periodo, idf, idi, moneda, periodoFormat.
        CatCargaDes ctvn = new CatCargaDes(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    @POST
    @Path("/all_EXCEPCION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_EXCEPCION(FormDataMultiPart data) throws SQLException {
        // all_EXCEPCION repeats the all_CARGA_DESCUENTOS steps with the same fields, swapping only
        // the catalog class.
        int parametro = 300;
        
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");

        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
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

        // CatExcepcion must also finish reading before the connection closes.
        CatExcepcion ctvn = new CatExcepcion(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Same create, update and delete flow as the MESES section, checked against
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
        conn conexion = new conn();

        // The CW section checks the "cat_clawback" catalog name, even though its paths say CW or
        // CLAWBACK.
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

    @POST
    @Path("/all_CW")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_CW(FormDataMultiPart data) throws SQLException {
        // Same paging and period rules as all_MESES.
        int parametro = 300;
        
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");

        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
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

        // CatCW takes the same argument order as CatMeses.
        CatCW ctvn = new CatCW(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * The create, update and delete paths use the CLAWBACK name while the list and count paths use
     * CW. Both point at the same permission.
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
     * Like cons_count_all_MESES, this count takes no filter value.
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

    @POST
    @Path("/cons_all_CW")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response cons_all_CW(FormDataMultiPart data) throws SQLException {
        // Same 300-row paging with no period. Only id, moneda and token are read.
        int parametro = 300;
        
        
        
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        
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

        // CatConsCW takes idf before idi and must be complete before the close below.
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
        conn conexion = new conn();

        // PPVN checks the "cat_pago_vn" catalog name. Only its count endpoint exists in this
        // class.
        boolean valid = Security.validate(token, "cat_pago_vn", conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        // getValorPPVN receives the path value as-is. As with the other counts, the int is
        // returned as a decimal string.
        int com = conf.getValorPPVN(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

}
