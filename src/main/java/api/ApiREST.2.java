package api;
import catalogos.CatArchivos;
import catalogos.CatConfiguracion;
import catalogos.CatCoordinador;
import catalogos.CatKam;
import catalogos.CatSoporteBonos;
import catalogos.CatVNRow;
import catalogos.Cat_WF_inicio;
import catalogos.Cat_rf_etl;
import catalogos.Cat_rm_etl;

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
 * REST endpoints for the catalogs. Each endpoint validates a token before it
 * reads or writes data through the catalog and operation classes.
 */
@Path("/api")
public class ApiREST {

	/**
	 * Applies the change described by the "json" field through Operaciones.updateRENF. The reply
	 * body is the string that call returns, sent back unchanged.
	 */
	@POST
	@Path("/updateRENF")
	@Consumes("multipart/form-data")
	public Response updateRENF(FormDataMultiPart req) throws SQLException {
		// FormDataMultiPart.getField returns null when the form has no part with that name. The
		// "json" and "token" parts are therefore required.
		FormDataBodyPart json = req.getField("json");
		// The connection is opened before validation because Security.validate reads through it.
		// Both branches must close it before they return.
		conn conexion = new conn();
		FormDataBodyPart token = req.getField("token");
		// The second argument names the catalog the token is checked against. Each endpoint passes
		// the catalog it reads or writes.
		boolean valid=Security.validate(token.getValue(), "cat_renovacionf",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			String com = conf.updateRENF(json.getValue());
			conexion.ConnectionClose();
			return Response.ok(com).build();
		}else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Deletes through Operaciones.deleteRENF and checks the token against the same catalog as
	 * updateRENF.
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
		// The token comes in the URL path here, not in a form field.
		conn conexion = new conn();
		boolean valid=Security.validate(token, "cat_ventanueva",conexion.getConn());
		if(valid){
			Operaciones conf = new Operaciones(conexion.getConn());
			int com = conf.getValor(value);
			conexion.ConnectionClose();
			// Concatenating with "" turns the int into its decimal text, so the body is a bare
			// number.
			return Response.ok(""+com).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Returns one page of VENTA NUEVA rows for a period and currency. The form fields "anio",
	 * "mes", "id", "moneda" and "token" are required.
	 */
	@POST
	@Path("/all_VENTA_NUEVA")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_VENTA_NUEVA(FormDataMultiPart data) throws SQLException {
		// This is the page size. Each page covers this many consecutive ids.
		int parametro=300;
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		FormDataBodyPart ids=data.getField("id");
		FormDataBodyPart moneda=data.getField("moneda");
		String mn=moneda.getValue();
		// Long.parseLong throws NumberFormatException for an empty or non-numeric id. This happens
		// before any connection is opened.
		long valorid=Long.parseLong(ids.getValue());
		// Page valorid covers the ids from idi to idf, both inclusive. For example, id 0 gives
		// 1..300 and id 2 gives 601..900.
		long  idi=(valorid*(long)parametro)+1;
		long idf=(valorid+1)*parametro;
		// periodo is year then month, with no trimming or padding. A one-digit month therefore
		// yields one digit fewer than a two-digit month. The Integer.parseInt applied to it below
		// throws NumberFormatException on any space or non-digit.
		String periodo=anio.getValue()+""+mes.getValue();
		String mesp=mes.getValue().trim();
		// periodoFormat is month then year, with both parts trimmed. Only this form pads the
		// month, so "3" becomes "03" and "11" is used as is.
		String periodoFormat=mes.getValue().trim()+anio.getValue().trim();
		if(mesp.length()==1){
			periodoFormat="0"+mesp.trim()+anio.getValue().trim();
		}
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_ventanueva",conexion.getConn());
		if(valid){
			// The constructor takes the upper bound idf before the lower bound idi. Keep this
			// order when either value changes.
			CatVNRow ctvn=new CatVNRow(conexion.getConn(),Integer.parseInt(periodo),idf,idi,mn,periodoFormat);
			conexion.ConnectionClose();
			// The catalog object must already hold its rows when it is constructed, because
			// getResulSet is read only after the connection is closed.
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Returns the WF_INICIO rows for a period. periodo is passed as text, so no numeric parsing
	 * happens here.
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
	 * Returns the rm_etl rows for a period. periodo is passed as text, as in all_WF_INICIO.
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
	 * Returns the rf_etl rows for a period, built from the same year-then-month text as
	 * all_rm_etl.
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
	 * Inserts a VENTA NUEVA record from the "json" field. The reply body is the string
	 * Operaciones.insertVENTAN returns.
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
	 * Updates a VENTA NUEVA record from the "json" field, using the same token check as
	 * createVENTAN.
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
	 * Deletes a VENTA NUEVA record described by the "json" field.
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
		// The token comes in the URL path, and the count is sent back as decimal text.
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
		// Operaciones.getValorKAM.
		conn conexion = new conn();
		boolean valid=Security.validate(token, "cat_soporte_bonos",conexion.getConn());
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

	/**
	 * Returns the KAM rows for a period and currency. There is no id paging here, unlike
	 * all_VENTA_NUEVA and all_COORDINADOR.
	 */
	@POST
	@Path("/all_KAM")
	@Consumes("multipart/form-data")
	@Produces(MediaType.APPLICATION_JSON)
	public Response all_KAM(FormDataMultiPart data) throws SQLException {
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		String periodo=anio.getValue()+""+mes.getValue();
		FormDataBodyPart moneda=data.getField("moneda");
		String mn=moneda.getValue();
		String mesp=mes.getValue().trim();
		// The same rules as all_VENTA_NUEVA apply: month-then-year, trimmed, with a one-digit
		// month padded to two digits.
		String periodoFormat=mes.getValue().trim()+anio.getValue().trim();
		if(mesp.length()==1){
			periodoFormat="0"+mesp.trim()+anio.getValue().trim();
		}
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_kam",conexion.getConn());
		if(valid){
			// Integer.parseInt(periodo) throws NumberFormatException before the catalog is built
			// if anio or mes has spaces or non-digits.
			CatKam ctvn=new CatKam(conexion.getConn(),Integer.parseInt(periodo),mn,periodoFormat);
			conexion.ConnectionClose();
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Returns the soporte bonos rows for a period and currency, with the same period handling as
	 * all_KAM.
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
			CatSoporteBonos ctvn=new CatSoporteBonos(conexion.getConn(),Integer.parseInt(periodo),mn,periodoFormat);
			conexion.ConnectionClose();
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}

	/**
	 * Inserts a KAM record from the "json" field. The reply body is the string
	 * Operaciones.insertKAM returns.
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
	 * Updates a KAM record from the "json" field.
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
	 * Deletes a KAM record described by the "json" field.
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
		// Here the connection is opened before the form fields are read. A missing field therefore
		// fails with the connection already open.
		conn conexion = new conn();
		FormDataBodyPart anio=data.getField("anio");
		FormDataBodyPart mes=data.getField("mes");
		String periodo=anio.getValue()+""+mes.getValue();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_archivos",conexion.getConn());
		if(valid){
			// CatArchivos receives only the numeric period. It gets no currency and no month-first
			// format.
			CatArchivos ctvn=new CatArchivos(conexion.getConn(),Integer.parseInt(periodo));
			conexion.ConnectionClose();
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
		// This form needs only "token". The configuration list does not depend on a period.
		conn conexion = new conn();
		FormDataBodyPart token = data.getField("token");
		boolean valid=Security.validate(token.getValue(), "cat_configuracion",conexion.getConn());
		if(valid){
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
	 * Inserts a configuration record from the "json" field. The reply body is the string
	 * Operaciones returns.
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
	 * Updates a configuration record from the "json" field.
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
	 * Deletes a configuration record described by the "json" field.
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
		// The token comes in the URL path, and the count is sent back as decimal text.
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
	 * Returns one page of COORDINADOR rows. Paging and period handling match all_VENTA_NUEVA.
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
		// Long.parseLong throws NumberFormatException on an empty or non-numeric id.
		long valorid=Long.parseLong(ids.getValue());
		// Page valorid spans idi..idf inclusive. For example, id 1 gives 301..600.
		long  idi=(valorid*(long)parametro)+1;
		long idf=(valorid+1)*parametro;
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
		boolean valid=Security.validate(token.getValue(), "cat_coordinador",conexion.getConn());
		if(valid){
			// As in all_VENTA_NUEVA, the upper bound idf comes before the lower bound idi.
			CatCoordinador ctvn=new CatCoordinador(conexion.getConn(),Integer.parseInt(periodo),idf,idi,mn,periodoFormat);
			conexion.ConnectionClose();
			return Response.ok(ctvn.getResulSet().toString()).build();
		}
		else{
			conexion.ConnectionClose();
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
	}
	/**
	 * Inserts a COORDINADOR record from the "json" field.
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
	 * Updates a COORDINADOR record from the "json" field.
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
}
