package api;
import catalogos.CatBloqueo;
import catalogos.CatCarteraP;
import catalogos.CatFuncion;
import catalogos.CatLimites;
import catalogos.CatPermiso;
import catalogos.CatRenovaM;
import catalogos.CatSegmento;
import catalogos.CatSegmentoBono;
import catalogos.CatSegmentoSoporte;
import catalogos.CatTemplate;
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

/*
 * REST endpoints for listing, creating, updating and deleting catalog
 * records such as permissions, blocks, renewals, segments, templates and limits.
 */
@Path("/api")
public class ApiREST {
    /**
     * Lists functions for callers with access to cat_permiso.
     */
    @POST
    @Path("/all_FUNCIONES2")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_FUNCIONES2(FormDataMultiPart data) throws SQLException{
        // Each request opens its own connection, and both exit paths close it: the unauthorized
        // return and the normal return.
        conn conexion=new conn();
        // The multipart body must carry a token field. getField returns null when the field is
        // absent, and getValue would then throw.
        FormDataBodyPart token = data.getField("token");
        // The check is made per catalog name. The function, user and permission listings all check
        // against "cat_permiso".
        boolean valid = Security.validate(token.getValue(), "cat_permiso", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatFuncion ctvn = new CatFuncion(conexion.getConn());
        // The catalog object is built while the connection is open. Only its result is read after
        // the close.
        conexion.ConnectionClose();


        // The body is the string form of the result set, declared as JSON.
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists users. Access is checked against cat_permiso, as for permissions.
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
     * Lists permissions for callers with access to cat_permiso.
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
     * Creates a permission from the raw text of the json field. The text goes to Operaciones
     * unparsed, and its returned string becomes the response body.
     */
    @POST
    @Path("/createPERMISOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPERMISOS(FormDataMultiPart req) throws SQLException{
        // The json part is fetched before the token check, but its value is read only once the
        // token is accepted.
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
     * Updates a permission from the json field, checked against cat_permiso.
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
     * Deletes a permission. The path uses "del" while the method is named deletePERMISOS.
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
     * Lists blocks for callers with access to cat_bloqueo.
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
     * Creates a block from the raw json field, checked against cat_bloqueo.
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
     * Updates a block from the raw json field, checked against cat_bloqueo.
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
     * Deletes the block described by the json field, checked against cat_bloqueo.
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
     * GET variant that takes value and token as path segments, and both are required. It returns
     * the integer from getValorRM as text.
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
        // Appending "" turns the int into its decimal text, so 42 becomes "42".
        return Response.ok(com+"").build();
    }

    /**
     * Lists renewals for one period, one currency and one 300-id page, checked against
     * cat_renovacion_m.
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
        // The page number must be a decimal long. Long.parseLong throws NumberFormatException on
        // anything else, and this happens before any connection exists.
        long valorid = Long.parseLong(ids.getValue());
        // Ids are split into fixed blocks of 300, with pages counted from zero. This is the first
        // id of the block: id 0 gives 1 and id 2 gives 601.
        long idi = (valorid * parametro) + 1;
        // This is the last id of the same block: id 0 gives 300 and id 2 gives 900. A negative id
        // gives a negative range.
        long idf = (valorid + 1) * parametro;
        // periodo joins anio and mes with no padding or trimming. A four-digit anio with mes "7"
        // gives five digits, and with mes "12" it gives six. Both fields must be digits only
        // because periodo is parsed to int later.
        String periodo = anio.getValue()+""+mes.getValue();
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = (mes.getValue()).trim();
        // periodoFormat has the opposite order to periodo: month first, then year, both trimmed.
        String periodoFormat = (mes.getValue()).trim()+((anio.getValue()).trim());
        // A one-digit month gets a leading zero so the month part is always two characters. For
        // example, mes "7" becomes "07" followed by anio.
        if(mesp.length() == 1){
            periodoFormat = '0'+(mesp.trim())+((anio.getValue()).trim());
        }
        // The connection is opened only after all fields are parsed, so a malformed field throws
        // before there is anything to close.
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_renovacion_m", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        // The upper bound is passed before the lower one (idf, then idi), so swapping them changes
        // the range given to CatRenovaM. Integer.parseInt throws if periodo has non-digits or is
        // beyond int range.
        CatRenovaM ctvn = new CatRenovaM(conexion.getConn(), Integer.parseInt(periodo), idf, idi, mn, periodoFormat);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Creates a renewal from the raw json field, checked against cat_renovacion_m.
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
     * Updates a renewal from the raw json field, checked against cat_renovacion_m.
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
     * Deletes the renewal described by the json field, checked against cat_renovacion_m.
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
     * Lists segments for callers with access to cat_segmento.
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
     * Lists templates for callers with access to cat_template.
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
     * Lists limits for callers with access to cat_limites.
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
     * Lists the cartera for one period given as anio and mes, checked against cat_cartera_p.
     */
    @POST
    @Path("/all_CARTERA_P")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_CARTERA_P(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        // Same unpadded join as in all_RENOVACION_M, so mes "7" and mes "07" give different
        // periods.
        String periodo = anio.getValue()+""+mes.getValue();

        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_cartera_p", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        // Here the period is parsed only after the token is accepted.
        int p_periodo = Integer.parseInt(periodo);
         CatCarteraP ctvn = new CatCarteraP(conexion.getConn(),p_periodo);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    /**
     * Lists bonus segments for callers with access to cat_segmento_bono.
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
     * Lists support segments. The listing, create and update endpoints for this catalog all use
     * the name "cat_segmenteo_soporte", so a change to it must be made in all three.
     */
    @POST
    @Path("/all_SEGMENTO_SOPORTE")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response all_SEGMENTO_SOPORTE(FormDataMultiPart data) throws SQLException{
        conn conexion=new conn();
        FormDataBodyPart token = data.getField("token");
        // The catalog name is spelled as in the create and update endpoints for this catalog.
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
     * Creates a segment from the raw json field, checked against cat_segmento.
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
     * Creates a bonus segment from the raw json field, checked against cat_segmento_bono.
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
     * Creates a support segment, checked against the same name as its listing.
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
     * Updates a segment from the raw json field, checked against cat_segmento.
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
     * Updates a bonus segment from the raw json field, checked against cat_segmento_bono.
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
     * Updates a support segment, checked against the same name as its listing.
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
     * Deletes the segment described by the json field, checked against cat_segmento.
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

}
