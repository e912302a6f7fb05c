// DoctorApi stand-in server, its store: every action the app calls, done against a small store seeded
// from seed.json beside this file (doctors, patients, consultations, messages, reports, prices, service
// times, phrases, bills, bank cards). Each action answers with the ResultList its callback reads.
package doctorapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public class DoctorApiStore {

	/** A request the service refuses: ReturnSuccess 1 with this message. */
	public static class Refused extends RuntimeException {
		Refused(String msg) {
			super(msg);
		}
	}

	/** ResultList and ReturnValue of one answered action. */
	public record Reply(JsonArray list, String value) {
	}

	private static final String[] STATES = {"", "未回复", "已回复", "待评价", "结束", "关闭"};
	private final JsonObject db;
	private final Map<String, String[]> codes = new HashMap<>();
	private final SecureRandom random = new SecureRandom();

	public DoctorApiStore(JsonObject seed) {
		db = seed;
		long now = System.currentTimeMillis();
		for (String table : new String[] {"freeConsults", "twConsults"}) {
			for (JsonObject c : rows(table, c -> true)) {
				c.addProperty("_deadline", now + i(c, "SYSJ") * 60000L);
			}
		}
	}

	/** The store as the seed file beside this class gives it. */
	public static DoctorApiStore seeded() {
		try (InputStreamReader in = new InputStreamReader(
				DoctorApiStore.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
			return new DoctorApiStore(JsonParser.parseReader(in).getAsJsonObject());
		} catch (Exception e) {
			throw new IllegalStateException("doctorapi/seed.json not readable", e);
		}
	}

	/** The code last sent to a phone by RequestVerifyCode (what the SMS would carry), or null. */
	public synchronized String verifyCode(String phone) {
		String[] c = codes.get(phone);
		return c == null ? null : c[0];
	}

	public synchronized JsonObject update() {
		return db.getAsJsonObject("update").deepCopy();
	}

	public synchronized Reply call(String method, JsonObject p, Map<String, byte[]> files) {
		String me = s(p, "YSBH");
		JsonObject doc = p.has("YSBH") ? doctor(me) : null;
		switch (method) {
		case "DoctorLogin": {
			JsonObject a = find("accounts", o -> s(o, "SJHM").equals(s(p, "SJHM")) && s(o, "YSMM").equals(s(p, "YSMM")), "手机号或密码错误");
			return keyed("YSJBXX", profile(doctor(s(a, "YSBH"))));
		}
		case "RequestVerifyCode": {
			if (s(p, "SJHM").isEmpty()) {
				throw new Refused("请输入手机号码");
			}
			String code = String.format("%05d", random.nextInt(100000)), token = UUID.randomUUID().toString();
			codes.put(s(p, "SJHM"), new String[] {code, token});
			System.out.println("[doctorapi] verify code for " + s(p, "SJHM") + ": " + code);
			return new Reply(new JsonArray(), token);
		}
		case "ModifyPassword": {
			JsonObject a = find("accounts", o -> s(o, "SJHM").equals(s(p, "SJHM")), "该手机号未注册");
			checkCode(s(p, "SJHM"), s(p, "YZM"), s(p, "XTBH"));
			a.addProperty("YSMM", required(p, "NewPwd", "新密码不能为空"));
			return ok();
		}
		case "ModifyPhone": {
			JsonObject a = find("accounts", o -> s(o, "SJHM").equals(s(p, "JSJHM")) && s(o, "YSMM").equals(s(p, "JMM")), "原手机号或密码错误");
			if (!rows("accounts", o -> s(o, "SJHM").equals(s(p, "XSJHM"))).isEmpty()) {
				throw new Refused("该手机号已被使用");
			}
			checkCode(s(p, "XSJHM"), s(p, "XYZM"), s(p, "X_XTBH"));
			a.addProperty("SJHM", s(p, "XSJHM"));
			return ok();
		}
		case "GetZXXX":
			return keyed("YSJBXX", profile(doc));
		case "UpdateDoctorMessage":
			if (p.has("SC")) {
				doc.addProperty("SC", s(p, "SC"));
			} else if (p.has("JJ")) {
				doc.addProperty("JJ", s(p, "JJ"));
			} else {
				throw new Refused("没有要修改的内容");
			}
			return ok();
		case "GetServiceSetting": {
			JsonObject dh = new JsonObject(), tw = new JsonObject(), all = new JsonObject();
			JsonArray dhTimes = page(times(me, "D", -1), null, this::out), twTimes = page(times(me, "T", -1), null, this::out);
			dh.addProperty("YSBH", me);
			for (String k : new String[] {"QBZXBKSC", "QBZXJE", "SFBZ"}) {
				dh.addProperty(k, s(doc, k));
			}
			dh.addProperty("Count", String.valueOf(dhTimes.size()));
			dh.add("ServiceTimeItem", dhTimes);
			tw.addProperty("YSBH", me);
			tw.addProperty("TWLX", s(doc, "TWLX"));
			tw.addProperty("TWZXFY", s(doc, "TWZXFY"));
			tw.addProperty("Count", String.valueOf(twTimes.size()));
			tw.add("ServiceTimeItem", twTimes);
			all.addProperty("Count", twTimes.size());
			all.add("ServiceSettings", dh);
			all.add("TWServiceSettings", tw);
			return first(all);
		}
		case "DoctorySetIsProvidService": {
			String field = "T".equals(s(p, "ZXLB")) ? "SFTGTWZXFW" : "D".equals(s(p, "ZXLB")) ? "SFTGZXFW" : null;
			if (field == null || !s(p, "SFTGFW").matches("[YN]")) {
				throw new Refused("参数错误");
			}
			doc.addProperty(field, s(p, "SFTGFW"));
			return ok();
		}
		case "SetServiceOption": {
			JsonObject set = p.has("ServiceSettings") ? p.getAsJsonObject("ServiceSettings") : p.getAsJsonObject("TWServiceSettings");
			if (set == null) {
				throw new Refused("没有要修改的设置");
			}
			for (Map.Entry<String, JsonElement> e : set.entrySet()) {
				if (e.getKey().matches("QBZXJE|QBZXBKSC|SFBZ|TWLX|TWZXFY")) {
					doc.add(e.getKey(), e.getValue());
				}
			}
			return ok();
		}
		case "SetServiceTimeIsEnable": {
			List<JsonObject> l = times(me, s(p, "ZXLB"), i(p, "FZBH"));
			if (l.isEmpty()) {
				throw new Refused("服务时间不存在");
			}
			l.forEach(o -> o.addProperty("KYZT", s(p, "KYZT")));
			return ok();
		}
		case "OperateServiceTime": {
			String czlb = s(p, "CZLB"), zxlb = s(p, "ZXLB");
			int fzbh = i(p, "FZBH");
			boolean exists = !times(me, zxlb, fzbh).isEmpty();
			JsonArray items = p.has("ServiceTimeItem") ? p.getAsJsonArray("ServiceTimeItem") : new JsonArray();
			if (!czlb.matches("Add|Modify|Delete")) {
				throw new Refused("操作类别错误");
			} else if (czlb.equals("Add") == exists) {
				throw new Refused(exists ? "该服务时间已存在" : "服务时间不存在");
			} else if (!czlb.equals("Delete") && items.size() == 0) {
				throw new Refused("请设置服务时间");
			}
			remove("serviceTimes", o -> me.equals(s(o, "YSBH")) && zxlb.equals(s(o, "ZXLB")) && i(o, "FZBH") == fzbh);
			for (JsonElement e : czlb.equals("Delete") ? new JsonArray() : items) {
				JsonObject t = new JsonObject();
				for (String k : new String[] {"APFS", "DAYS", "KSSJ", "JCSJ", "KYZT"}) {
					t.addProperty(k, s(e.getAsJsonObject(), k));
				}
				t.addProperty("YSBH", me);
				t.addProperty("ZXLB", zxlb);
				t.addProperty("FZBH", fzbh);
				t.addProperty("CJSJ", now());
				table("serviceTimes").add(t);
			}
			return ok();
		}
		case "GetTWZXFee":
			return keyed("List", page(rows("prices", o -> me.equals(s(o, "YSBH"))), null, this::out));
		case "SetTWZXFee":
			for (JsonElement e : p.getAsJsonArray("List")) {
				JsonObject item = e.getAsJsonObject(), price = find("prices", o -> me.equals(s(o, "YSBH")) && s(o, "FLBH").equals(s(item, "FLBH")), "收费项目不存在");
				if (d(item, "ZXFY") < 0) {
					throw new Refused("价格不能为负数");
				}
				price.addProperty("ZXFY", d(item, "ZXFY"));
				price.addProperty("ZXZT", s(item, "ZXZT"));
			}
			return ok();
		case "MyCYYList":
			return keyed("List", page(rows("phrases", o -> me.equals(s(o, "YSBH"))), null, this::out));
		case "YSSZCYY": {
			String text = required(p, "CYYNR", "常用语内容不能为空");
			JsonObject ph;
			if (i(p, "ID") > 0) {
				ph = find("phrases", o -> me.equals(s(o, "YSBH")) && i(o, "ID") == i(p, "ID"), "常用语不存在");
			} else {
				ph = new JsonObject();
				ph.addProperty("ID", 1 + rows("phrases", o -> true).stream().mapToInt(o -> i(o, "ID")).max().orElse(0));
				ph.addProperty("YSBH", me);
				ph.addProperty("CJSJ", now());
				table("phrases").add(ph);
			}
			ph.addProperty("CYYBT", s(p, "CYYBT"));
			ph.addProperty("CYYNR", text);
			ph.addProperty("XGSJ", now());
			return new Reply(new JsonArray(), s(ph, "ID"));
		}
		case "DeleteCYY":
			if (remove("phrases", o -> me.equals(s(o, "YSBH")) && i(o, "ID") == i(p, "ID")) == 0) {
				throw new Refused("常用语不存在");
			}
			return ok();
		case "GetDorcorDownUser": {
			JsonObject users = new JsonObject();
			List<JsonObject> l = rows("patients", o -> me.equals(s(o, "YSBH")));
			users.add("JB_Message", page(l, null, this::out));
			users.addProperty("RecordCout", l.size());
			return keyed("USERLIST", users);
		}
		case "GetHYTWZXList": {
			JsonObject lists = new JsonObject();
			lists.add("TWZXList", page(sorted(rows("twConsults", o -> me.equals(s(o, "YSBH")) && s(o, "HYBH").equals(s(p, "HYBH"))), "TWSJ"), p, c -> ofPatient(c, doc)));
			return keyed("WTList", lists);
		}
		case "GetHYDHZXList":
			return keyed("DHZXList", page(sorted(rows("phoneConsults", o -> me.equals(s(o, "CXYSBH")) && s(o, "CXHYBH").equals(s(p, "HYBH"))), "ZXKSSJ"), p, this::out));
		case "GetHYMFZXList":
			return keyed("TWZXList", page(sorted(rows("freeConsults", o -> me.equals(s(o, "YSBH")) && s(o, "HYBH").equals(s(p, "HYBH"))), "TWSJ"), p, c -> ofPatient(c, doc)));
		case "ViewYHBGJDList":
			return keyed("BGJDList", page(sorted(rows("reports", o -> s(o, "HYBH").equals(s(p, "HYBH")) && unclaimedOrMine(o, me)), "SQSJ"), p, this::out));
		case "LatestWT": {
			List<JsonObject> l = sorted(rows("freeConsults", o -> s(o, "YSBH").isEmpty() || me.equals(s(o, "YSBH")) && !"Y".equals(s(o, "ZXLB"))), "TWSJ");
			return l.isEmpty() ? ok() : keyed("WTJBXX", consult(l.get(0)));
		}
		case "ZXWTList":
			return questions(rows("freeConsults", o -> s(o, "YSBH").isEmpty()), p);
		case "MyHFWTList":
			return questions(rows("freeConsults", o -> me.equals(s(o, "YSBH")) && s(o, "ZXLB").equals(p.has("ZXLB") ? s(p, "ZXLB") : s(o, "ZXLB"))), p);
		case "YSCKZXDetial": {
			JsonObject c = free(s(p, "ZXBH")), lists = consult(c);
			if (!unclaimedOrMine(c, me)) {
				throw new Refused("该问题已由其他医生接诊");
			}
			List<JsonObject> msgs = messages(s(c, "ZXBH"));
			int size = i(p, "PageSize") > 0 ? i(p, "PageSize") : msgs.size(), to = Math.max(0, msgs.size() - (Math.max(1, i(p, "PageIndex")) - 1) * size);
			JsonArray list = new JsonArray();
			msgs.subList(Math.max(0, to - size), to).forEach(m -> list.add(out(m)));
			lists.addProperty("SFJS", "Y".equals(s(c, "ZXLB")) ? "Y" : "N");
			lists.add("ZXXXList", list);
			lists.addProperty("Recordcount", msgs.size());
			if (me.equals(s(c, "YSBH"))) {
				c.addProperty("WDXXS", "0");
			}
			JsonArray all = new JsonArray();
			all.add(lists);
			return new Reply(all, "");
		}
		case "YSReplyZXWT": {
			JsonObject c = open(free(s(p, "ZXBH")), me);
			JsonArray saved = new JsonArray();
			saved.add(out(say(c, doc, 1, required(p, "HFNR", "回复内容不能为空"))));
			return keyed("ZXXXList", saved);
		}
		case "UploadImg": {
			JsonObject c = free(s(p, "ZXBH"));
			open(c, s(c, "YSBH"));
			byte[] image = files.get("file");
			if (image == null || image.length == 0) {
				throw new Refused("没有收到图片");
			}
			String jlxh = String.valueOf(messages(s(c, "ZXBH")).size() + 1), path = "/upload/" + s(c, "ZXBH") + "/" + jlxh + ".jpg";
			db.getAsJsonObject("images").addProperty(s(c, "ZXBH") + "/" + jlxh, Base64.getEncoder().encodeToString(image));
			JsonObject m = say(c, doctor(s(c, "YSBH")), 0, path), r = new JsonObject();
			m.addProperty("TPXZLJ", path);
			r.addProperty("TPLJ", path);
			r.addProperty("ZXBH", s(c, "ZXBH"));
			r.addProperty("JLXH", jlxh);
			r.addProperty("HFSJ", s(m, "HFSJ"));
			return first(r);
		}
		case "YSConfirmOrStop": {
			JsonObject c = free(s(p, "ZXBH"));
			if ("1".equals(s(p, "TYPE")) && s(c, "YSBH").isEmpty()) {
				c.addProperty("YSBH", me);
				c.addProperty("ZXLB", "N");
			} else if ("1".equals(s(p, "TYPE"))) {
				mine(c, me);
			} else {
				open(c, me);
				c.addProperty("ZXLB", "Y");
				c.addProperty("WTZTM", "04");
			}
			return ok();
		}
		case "MyTWZXList":
			return keyed("WTList", page(sorted(rows("twConsults", o -> me.equals(s(o, "YSBH"))), "TWSJ"), null, this::consult));
		case "GetTWZXDetail": {
			JsonObject c = mine(find("twConsults", o -> i(o, "DDBH") == i(p, "DDBH"), "咨询不存在"), me), v = consult(c), detail = new JsonObject();
			for (String k : new String[] {"SYSJ", "SFHF", "WTZT", "WTZTM", "timer"}) {
				detail.add(k, v.get(k));
			}
			detail.add("TWZXDetail", v);
			c.addProperty("WDXXS", "0");
			return first(detail);
		}
		case "YSHFTWZX": {
			JsonObject c = mine(find("twConsults", o -> i(o, "DDBH") == i(p, "DDBH"), "咨询不存在"), me);
			if (!s(c, "WTZTM").matches("01|02")) {
				throw new Refused("该咨询已结束");
			}
			c.addProperty("SFHF", "1");
			c.addProperty("WTZTM", "02");
			return ok();
		}
		case "NewBGJDList":
			return reports(rows("reports", o -> s(o, "YSBH").isEmpty()), p, me);
		case "MyDealBGJDList":
			return reports(rows("reports", o -> me.equals(s(o, "YSBH")) && "N".equals(s(o, "JDZTCODE"))), p, me);
		case "MyFinishBGJDList":
			return reports(rows("reports", o -> me.equals(s(o, "YSBH")) && "Y".equals(s(o, "JDZTCODE"))), p, me);
		case "LastBGJD": {
			List<JsonObject> l = sorted(rows("reports", o -> s(o, "YSBH").isEmpty() || me.equals(s(o, "YSBH")) && "N".equals(s(o, "JDZTCODE"))), "SQSJ");
			return l.isEmpty() ? ok() : keyed("BGJDList", out(l.get(0)));
		}
		case "CheckBGIsQD":
			take(report(i(p, "JDID")), me);
			return ok();
		case "CheckZXSFJD":
			if (s(p, "ZXBH").matches("\\d+") && !rows("reports", o -> s(o, "JDID").equals(s(p, "ZXBH"))).isEmpty()) {
				take(report(i(p, "ZXBH")), me);
			} else if (!unclaimedOrMine(free(s(p, "ZXBH")), me)) {
				throw new Refused("该咨询已被其他医生接诊");
			}
			return ok();
		case "GetYSOutLay":
			return keyed("List", page(sorted(rows("spendings", o -> me.equals(s(o, "YSBH"))), "ZCSJ"), p, this::out));
		case "GetYSInCome": {
			Map<String, JsonObject> months = new LinkedHashMap<>();
			for (JsonObject in : sorted(rows("incomes", o -> me.equals(s(o, "YSBH"))), "JYSJ")) {
				JsonObject m = months.computeIfAbsent(s(in, "JYSJ").substring(0, 7), k -> {
					JsonObject o = new JsonObject();
					o.addProperty("JYRQ", k);
					for (String t : new String[] {"JYZE", "TWZX", "DHZX", "XYHB"}) {
						o.addProperty(t, 0.0);
					}
					o.add("details", new JsonArray());
					return o;
				});
				m.addProperty("JYZE", money(d(m, "JYZE") + d(in, "JYJE")));
				m.addProperty(s(in, "SRLX"), money(d(m, s(in, "SRLX")) + d(in, "JYJE")));
				JsonObject detail = new JsonObject();
				detail.addProperty("JYJE", d(in, "JYJE"));
				detail.addProperty("JYLX", s(in, "TWZXLX"));
				m.getAsJsonArray("details").add(detail);
			}
			return keyed("List", page(new ArrayList<>(months.values()), p, o -> o));
		}
		case "GetYSInComeDetails":
			return keyed("List", page(sorted(rows("incomes", o -> me.equals(s(o, "YSBH")) && s(o, "JYSJ").startsWith(s(p, "KSRQ"))
					&& (s(p, "SRLX").isEmpty() || s(p, "SRLX").equals(s(o, "SRLX")))), "JYSJ"), p, this::out));
		case "GetYSLedger": {
			JsonObject bill = new JsonObject();
			List<JsonObject> in = rows("incomes", o -> me.equals(s(o, "YSBH")));
			bill.addProperty("ZSY", money(in.stream().mapToDouble(o -> d(o, "JYJE")).sum()));
			bill.addProperty("ZZC", money(rows("spendings", o -> me.equals(s(o, "YSBH"))).stream().mapToDouble(o -> d(o, "ZCJE")).sum()));
			bill.addProperty("YE", d(doc, "ZHYE"));
			bill.addProperty("ZSRSM", "共" + in.size() + "笔收入");
			return first(bill);
		}
		case "BeginTXSQ": {
			List<JsonObject> card = rows("cards", o -> me.equals(s(o, "YSBH")));
			JsonObject info = card.isEmpty() ? new JsonObject() : out(card.get(0));
			info.addProperty("YE", s(doc, "ZHYE"));
			info.addProperty("KTXYE", d(doc, "ZHYE"));
			return first(info);
		}
		case "SubmitTXSQ": {
			JsonObject card = find("cards", o -> me.equals(s(o, "YSBH")), "请先添加银行卡");
			double amount = d(p, "TXJE");
			if (!s(card, "KHYHKH").equals(s(p, "YHKKH")) || !s(card, "KHYHMC").equals(s(p, "KHYHMC"))) {
				throw new Refused("银行卡信息不符");
			} else if (amount <= 0) {
				throw new Refused("请输入提现金额");
			} else if (amount > d(doc, "ZHYE")) {
				throw new Refused("提现金额超过可提现余额");
			}
			doc.addProperty("ZHYE", money(d(doc, "ZHYE") - amount));
			doc.addProperty("YTX", money(d(doc, "YTX") + amount));
			JsonObject out = new JsonObject();
			out.addProperty("YSBH", me);
			out.addProperty("SFTX", "Y");
			out.addProperty("TXSXF", 0.0);
			out.addProperty("TXZT", "处理中");
			out.addProperty("ZCJE", money(amount));
			out.addProperty("ZCSJ", now());
			out.addProperty("ZCSM", "提现到" + s(card, "KHYHMC"));
			table("spendings").add(out);
			return new Reply(new JsonArray(), s(doc, "ZHYE"));
		}
		case "ModifyYHKXX": {
			JsonObject a = find("accounts", o -> me.equals(s(o, "YSBH")), "账号不存在");
			if (!s(a, "SJHM").equals(s(p, "SJHM"))) {
				throw new Refused("手机号与账号不符");
			}
			checkCode(s(p, "SJHM"), s(p, "YZM"), s(p, "XTBH"));
			remove("cards", o -> me.equals(s(o, "YSBH")));
			JsonObject card = new JsonObject();
			card.addProperty("YSBH", me);
			card.addProperty("KHYHKH", required(p, "YHKKH", "请输入银行卡号"));
			card.addProperty("KHYHMC", required(p, "KHYHMC", "请选择开户银行"));
			card.addProperty("SFZH", s(p, "SFZH"));
			table("cards").add(card);
			return ok();
		}
		default:
			throw new Refused("不支持的方法：" + method);
		}
	}

	/** DownUpload: the stored bytes of a consultation's image message. */
	public synchronized byte[] image(JsonObject p) {
		JsonElement e = db.getAsJsonObject("images").get(s(p, "ZXBH") + "/" + s(p, "JLXH"));
		if (e == null) {
			throw new Refused("图片不存在");
		}
		return Base64.getDecoder().decode(e.getAsString());
	}

	/** YSViewReport: the report and its messages as an HTML page. */
	public synchronized String reportPage(JsonObject p) {
		String me = s(p, "YSBH");
		doctor(me);
		JsonObject r = report(i(p, "JDID"));
		if (!unclaimedOrMine(r, me)) {
			throw new Refused("该报告已被其他医生抢单");
		}
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>报告解读</title></head><body>");
		html.append("<h3>").append(esc(s(r, "ZXFL"))).append("（").append(esc(s(r, "JDZT"))).append("）</h3>");
		html.append("<p>").append(esc(s(r, "ZXRXM"))).append(" ").append(esc(s(r, "ZXRXB"))).append(" ").append(esc(s(r, "ZXRNL"))).append("岁</p>");
		html.append("<p>").append(esc(s(r, "TJJGMC"))).append(" ").append(esc(s(r, "SQSJ"))).append("</p>");
		html.append("<p>").append(esc(s(r, "ZXNR"))).append("</p><ul>");
		for (JsonObject m : rows("reportMessages", o -> i(o, "JDID") == i(r, "JDID"))) {
			html.append("<li>").append(i(m, "YHLB") == 1 ? "医生" : "用户").append(" ").append(esc(s(m, "HFSJ"))).append("：").append(esc(s(m, "HFWTNR"))).append("</li>");
		}
		if (me.equals(s(r, "YSBH"))) {
			r.addProperty("WDXXS", "0");
		}
		return html.append("</ul></body></html>").toString();
	}

	private Reply questions(List<JsonObject> list, JsonObject p) {
		JsonObject o = new JsonObject();
		o.addProperty("Recordcount", list.size());
		o.addProperty("DQWTS", rows("freeConsults", c -> s(c, "YSBH").isEmpty()).size());
		o.add("WTList", page(sorted(list, "TWSJ"), p, this::consult));
		return first(o);
	}

	private Reply reports(List<JsonObject> list, JsonObject p, String me) {
		JsonObject o = new JsonObject();
		o.add("BGJDList", page(sorted(list, "SQSJ"), p, this::out));
		o.addProperty("MyDealCount", rows("reports", r -> me.equals(s(r, "YSBH")) && "N".equals(s(r, "JDZTCODE"))).size());
		o.addProperty("Recordcount", list.size());
		return first(o);
	}

	private void take(JsonObject r, String me) {
		if (!unclaimedOrMine(r, me)) {
			throw new Refused("该报告已被其他医生抢单");
		} else if (s(r, "YSBH").isEmpty()) {
			r.addProperty("YSBH", me);
			r.addProperty("JDZTCODE", "N");
			r.addProperty("JDZT", "解读中");
		}
	}

	/** A patient's text on a free question, as the patient's app would post it (the tests play the patient). */
	public synchronized void patientSays(String zxbh, String text) {
		JsonObject c = free(zxbh), patient = new JsonObject();
		patient.addProperty("YSBH", s(c, "HYBH"));
		patient.addProperty("XM", s(c, "ZXRXM"));
		say(c, patient, 1, text).addProperty("YHLB", 0);
	}

	private JsonObject say(JsonObject c, JsonObject doc, int hflb, String text) {
		JsonObject m = new JsonObject();
		m.addProperty("ZXBH", s(c, "ZXBH"));
		m.addProperty("JLXH", String.valueOf(messages(s(c, "ZXBH")).size() + 1));
		m.addProperty("HFSJ", now());
		m.addProperty("GLBH", s(doc, "YSBH"));
		m.addProperty("HFLB", hflb);
		m.addProperty("HFWT", text);
		m.addProperty("XM", s(doc, "XM"));
		m.addProperty("ZPURL", s(doc, "YSZP"));
		m.addProperty("YHLB", 1);
		table("freeMessages").add(m);
		c.addProperty("WTZTM", "02");
		return m;
	}

	private JsonObject open(JsonObject c, String me) {
		if (s(c, "YSBH").isEmpty()) {
			throw new Refused("请先接诊该问题");
		} else if ("Y".equals(s(c, "ZXLB")) || s(c, "WTZTM").matches("0[345]")) {
			throw new Refused("该咨询已结束");
		}
		return mine(c, me);
	}

	private JsonObject mine(JsonObject c, String me) {
		if (!me.equals(s(c, "YSBH"))) {
			throw new Refused("该咨询已被其他医生接诊");
		}
		return c;
	}

	/** A consultation as the app reads it: WTZT named from WTZTM, SYSJ (minutes) and timer (seconds) left. */
	private JsonObject consult(JsonObject c) {
		JsonObject o = out(c);
		String code = s(c, "WTZTM");
		long left = code.matches("01|02") ? Math.max(0, c.get("_deadline").getAsLong() - System.currentTimeMillis()) / 1000 : 0;
		o.addProperty("timer", left);
		o.addProperty("SYSJ", (left + 59) / 60);
		o.addProperty("WTZT", code.matches("0[1-5]") ? STATES[code.charAt(1) - '0'] : "");
		return o;
	}

	/** A consultation in a patient's history: with the doctor and the last message. */
	private JsonObject ofPatient(JsonObject c, JsonObject doc) {
		JsonObject o = consult(c);
		o.addProperty("YSXM", s(doc, "XM"));
		o.addProperty("YSZPURL", s(doc, "YSZP"));
		o.addProperty("KSMC", s(doc, "KSMC"));
		o.addProperty("CXHYBH", s(c, "HYBH"));
		o.addProperty("CXYSBH", s(c, "YSBH"));
		o.addProperty("SFJSZX", s(c, "WTZTM").matches("0[345]") ? "Y" : "N");
		o.addProperty("HFWT", s(c, "ZXWT"));
		List<JsonObject> msgs = messages(s(c, "ZXBH"));
		if (!msgs.isEmpty()) {
			JsonObject last = msgs.get(msgs.size() - 1);
			o.addProperty("HFWT", s(last, "HFWT"));
			o.addProperty("HFLB", i(last, "HFLB"));
			o.addProperty("YHLB", s(last, "YHLB"));
			o.addProperty("ZHHFSJ", s(last, "HFSJ"));
			if (s(c, "SFHF").isEmpty()) {
				o.addProperty("SFHF", msgs.stream().anyMatch(m -> i(m, "YHLB") == 1) ? "Y" : "N");
			}
		}
		return o;
	}

	private JsonObject profile(JsonObject doc) {
		JsonObject o = out(doc);
		o.addProperty("ZXCS", rows("freeConsults", c -> s(c, "YSBH").equals(s(doc, "YSBH"))).size());
		o.addProperty("TWZXCS", rows("twConsults", c -> s(c, "YSBH").equals(s(doc, "YSBH"))).size());
		return o;
	}

	private void checkCode(String phone, String code, String token) {
		String[] c = codes.get(phone);
		if (c == null || !c[0].equals(code) || !c[1].equals(token)) {
			throw new Refused("验证码错误");
		}
		codes.remove(phone);
	}

	private JsonObject doctor(String ysbh) {
		return find("doctors", o -> s(o, "YSBH").equals(ysbh), "医生不存在");
	}

	private JsonObject free(String zxbh) {
		return find("freeConsults", o -> s(o, "ZXBH").equals(zxbh), "咨询不存在");
	}

	private JsonObject report(int jdid) {
		return find("reports", o -> i(o, "JDID") == jdid, "报告不存在");
	}

	private List<JsonObject> messages(String zxbh) {
		List<JsonObject> l = rows("freeMessages", m -> s(m, "ZXBH").equals(zxbh));
		l.sort(Comparator.comparingInt(m -> i(m, "JLXH")));
		return l;
	}

	private List<JsonObject> times(String ysbh, String zxlb, int fzbh) {
		return rows("serviceTimes", o -> ysbh.equals(s(o, "YSBH")) && zxlb.equals(s(o, "ZXLB")) && (fzbh < 0 || i(o, "FZBH") == fzbh));
	}

	private JsonArray table(String name) {
		return db.getAsJsonArray(name);
	}

	private List<JsonObject> rows(String name, Predicate<JsonObject> f) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : table(name)) {
			if (f.test(e.getAsJsonObject())) {
				l.add(e.getAsJsonObject());
			}
		}
		return l;
	}

	private JsonObject find(String name, Predicate<JsonObject> f, String missing) {
		List<JsonObject> l = rows(name, f);
		if (l.isEmpty()) {
			throw new Refused(missing);
		}
		return l.get(0);
	}

	private int remove(String name, Predicate<JsonObject> f) {
		int n = 0;
		for (int k = table(name).size() - 1; k >= 0; k--) {
			if (f.test(table(name).get(k).getAsJsonObject())) {
				table(name).remove(k);
				n++;
			}
		}
		return n;
	}

	/** Newest first by a "yyyy-MM-dd HH:mm:ss" field. */
	private static List<JsonObject> sorted(List<JsonObject> l, String field) {
		l.sort(Comparator.comparing((JsonObject o) -> s(o, field)).reversed());
		return l;
	}

	/** Page PageIndex (from 1) of PageSize rows, all rows when p gives no size. */
	private static JsonArray page(List<JsonObject> l, JsonObject p, Function<JsonObject, JsonObject> view) {
		int size = p == null ? 0 : i(p, "PageSize"), from = size > 0 ? (Math.max(1, i(p, "PageIndex")) - 1) * size : 0;
		JsonArray a = new JsonArray();
		for (int k = from; k < l.size() && (size <= 0 || k < from + size); k++) {
			a.add(view.apply(l.get(k)));
		}
		return a;
	}

	/** A stored row as sent: without the store's own "_" fields. */
	private JsonObject out(JsonObject o) {
		JsonObject c = o.deepCopy();
		o.keySet().stream().filter(k -> k.startsWith("_")).forEach(c::remove);
		return c;
	}

	private static Reply ok() {
		return new Reply(new JsonArray(), "");
	}

	private static Reply first(JsonObject o) {
		JsonArray a = new JsonArray();
		a.add(o);
		return new Reply(a, "");
	}

	private static Reply keyed(String key, JsonElement v) {
		JsonObject o = new JsonObject();
		o.add(key, v);
		return first(o);
	}

	private static String required(JsonObject o, String k, String msg) {
		if (s(o, k).trim().isEmpty()) {
			throw new Refused(msg);
		}
		return s(o, k);
	}

	/** Whether the row (a consultation or report) has no doctor yet or is this doctor's. */
	private static boolean unclaimedOrMine(JsonObject o, String me) {
		return s(o, "YSBH").isEmpty() || s(o, "YSBH").equals(me);
	}

	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static int i(JsonObject o, String k) {
		return (int) d(o, k);
	}

	private static double d(JsonObject o, String k) {
		try {
			return Double.parseDouble(s(o, k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double money(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
