/*
 * Backend replacement: common paths (app/comCtrl): file upload. Uploaded files are kept in memory and
 * served under /upload/<id>.
 */
package backend;

public class ComApi {

    public static void register(Routes r) {
        r.add("app/comCtrl/uploadFileApp.do", ComApi::uploadFileApp);
    }

    static Object uploadFileApp(Req req) {
        if (req.files().isEmpty()) return CustApi.result("0", "没有上传文件");
        String path = req.backend().keepUpload(req.files().values().iterator().next());
        return CustApi.result("1", "上传成功")
                .fluentPut("fileUploadPath", path)
                .fluentPut("fileUploadPathFull", req.base() + "/" + path);
    }
}
