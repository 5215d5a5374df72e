import java.util.ListResourceBundle;

/**
 * Korean strings for the file operations library. ResourceBundle.getBundle finds this class by
 * naming convention: the base name followed by "_ko" for the Korean language. Renaming the class,
 * or adding a package without moving it, stops it from being picked for a Korean locale, and
 * lookups then fall back to a less specific bundle. The class needs to stay public with an
 * implicit public no-argument constructor, because getBundle creates it by reflection.
 */
public class libRes_ko extends ListResourceBundle {
    /**
     * ListResourceBundle calls this to build its key lookup the first time a key is requested. It
     * then serves later lookups from that copy, not from this array. The method returns the shared
     * static table itself, not a copy. A key missing from this table is not an error here:
     * ResourceBundle falls back to the parent bundle in the locale chain, and getString throws
     * MissingResourceException only when no bundle in the chain has the key.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
			/* LOCALIZE THIS */

	{ "Name" , "파일 작업 라이브러리"},
      { "Description", "파일 시스템 조작에 관련된 작업입니다"},

      //// Package-FileSetup

      // Operation : copyGroup
      {"copyGroup", "copyGroup"},
      {"copyGroup_desc", "대상 기계의 그룹에 파일들을 복사합니다"},

      // Operation : copyDllGroup
      {"copyDllGroup", "copyDllGroup"},
      {"copyDllGroup_desc", "대상 기계의 그룹으로 파일들을 복사하기 전에 dll 버전을 확인합니다"},

      // Operation : copyGroupFromJar
      {"copyGroupFromJar", "copyGroupFromJar"},
      {"copyGroupFromJar_desc", "설치 프로그램에 의해 내부적으로만 사용됩니다"},

      // Operation : copyExpandedGroup
      {"copyExpandedGroup", "copyExpandedGroup"},
      {"copyExpandedGroup_desc", "설치 프로그램에 의해 내부적으로만 사용됩니다"},

      // Operation parameter : groupName
      {"groupName_name","Group name"},
      {"groupName_desc", "복사될 그룹 이름입니다"},

      // Operation parameter : groupRelLoc
      {"groupRelLoc_name","groupRelLoc"},
      {"groupRelLoc_desc", "기록되지 않은 그룹의 상대 위치입니다"},


      // Operation : copyLangGroup
      {"copyLangGroup","copyLangGroup"},
      {"copyLangGroup_desc", "대상 기계의 관련 언어로 이 그룹의 파일들을 복사합니다"},


      // Operation parameter : langGroupName
      {"langGroupName_name","Language group name"},
      {"langGroupName_desc", "복사할 언어 그룹의 이름입니다"},


      //// Package-FileIO

      // Operation : copyFileFromJar
      {"copyFileFromJar", "copyFileFromJar"},
	{"copyFileFromJar_desc", "jar 파일에 속한 파일들을 파일 시스템으로 복사합니다"},

	// Operation : appendFile
      {"appendFile", "appendFile"},
	{"appendFile_desc", "한 파일을 다른 파일에 추가합니다"},

	// Operation : appendFileFromJar
      {"appendFileFromJar", "appendFileFromJar"},
	{"appendFileFromJar_desc", "jar 파일에 속한 파일을 파일시스템상의 파일에 추가합니다"},

	// Operation : appendStringToFile
      {"appendStringToFile", "appendStringToFile"},
      {"appendStringToFile_desc", "파일에 문자열을 추가합니다"},

      // Operation : copyFile
      {"copyFile", "copyFile"},
	{"copyFile_desc", "파일을 복사합니다"},

	// Operation : createDir
      {"createDir", "createDir"},
	{"createDir_desc", "디렉토리를 작성합니다"},

	// Operation : createDirRecurse
      {"createDirRecurse", "createDirRecurse"},
	{"createDirRecurse_desc", "디렉토리를 작성하고 필요하다면 상위 디렉토리도 작성합니다"},

	// Operation : createFile
      {"createFile", "createFile"},
	{"createFile_desc", "빈 파일을 작성합니다"},

	// Operation : instantiateFile
      {"instantiateFile", "instantiateFile"},
	{"instantiateFile_desc", "변수를 치환하여 새로운 파일을 작성합니다"},

	// Operation : removeFile
      {"removeFile", "removeFile"},
	{"removeFile_desc", "파일/디렉토리를 삭제합니다"},

	// Operation : finalClusterSetup
      {"finalClusterSetup", "finalClusterSetup"},
	{"finalClusterSetup_desc", "클러스터상에 설치를 분산합니다"},

	// Operation : moveFile
      {"moveFile", "moveFile"},
	{"moveFile_desc", "파일을 원본에서 대상으로 이동합니다"},

	// Operation Parameter : selectedNodes
      {"selectedNodes_name","selectedNodes"},
	{"selectedNodes_desc","선택된 노드입니다"},

	// Operation Parameter : threadsActive
      {"threadsActive_name","threadsActive"},
	{"threadsActive_desc", "클러스터의 동시 스레드 수입니다"},

	// Operation Parameter : vectorInitialSize
      {"vectorInitialSize_name","vectorInitialSize"},
	{"vectorInitialSize_desc", "초기 벡터의 크기입니다"},

	// Operation Parameter : vectorFactorSize
      {"vectorFactorSize_name","vectorFactorSize"},
	{"vectorFactorSize_desc", "벡터의 크기 요인을 늘립니다"},

	// Operation Parameter : JarLoc
      {"JarLoc_name","JarLoc"},
	{"JarLoc_desc", "복사할 파일을 포함하는 jar 파일입니다"},

	// Operation Parameter : AlwaysCopy
      {"AlwaysCopy_name","AlwaysCopy"},
	{"AlwaysCopy_desc", "그룹을 항상 복사합니다"},

      // Operation Parameter : DowngradeCopy
      {"DowngradeCopy_name","DowngradeCopy"},
      {"DowngradeCopy_desc", "기존의파일을 상위 버전으로 겹쳐씁니다"},

      // Operation Parameter : UpgradeCopy
      {"UpgradeCopy_name","UpgradeCopy"},
      {"UpgradeCopy_desc", "기존의 파일을 하위 버전으로 겹쳐씁니다"},

	//// Generic Strings

	// Parameter Name : source
	{"source_name", "source"},
	{"source_desc", "복사할 파일이 있는 디렉토리입니다"},

	// Parameter Name : destination
      {"destination_name","destination"},
	{"destination_desc", "복사할 파일들이 위치할 디렉토리입니다"},

	// Parameter Name : permissions
      {"permissions_name","permissions"},
	{"permissions_desc", "복사할 파일의 사용 권한 - 선택사항"},

	// Parameter Name : owner
      {"owner_name","owner"},
	{"owner_desc", "파일의 소유자 - 선택사항"},

	// Parameter Name : group
      {"group_name","group"},
	{"group_desc", "파일이 속할 그룹 - 선택사항"},

	// Parameter Name : copyAsText
      {"copyAsText_name","CopyAsText"},
	{"copyAsText_desc", "그룹에 있는 파일들을 텍스트 파일로 복사하겠습니까? - 선택사항"},

	// Parameter Name : source_file
	{"source_file_name", "source_file"},
      {"source_file_desc", "원본 파일입니다"},

	// Parameter Name : stringToAppend
	{"stringToAppend_name", "stringToAppend"},
	{"stringToAppend_desc", "첨부될 문자열입니다"},

      // Parameter Name : destDir
      {"destDir_name","destDir"},
	{"destDir_desc", "대상 디렉토리입니다"},

      // Parameter Name : dirPermissions
      {"dirPermissions_name","dirPermissions"},
	{"dirPermissions_desc", "디렉토리 사용 권한입니다"},

      // Parameter Name : fileName
      {"fileName_name","fileName"},
	{"fileName_desc", "파일의 이름입니다"},

      // Parameter Name : destFile
      {"destFile_name","destFile"},
	{"destFile_desc", "대상 파일입니다"},

      // Parameter Name : variables
      {"variables_name","variables"},
	{"variables_desc", "치환이 필요한 변수입니다"},

      // Parameter Name : values
      {"values_name","values"},
	{"values_desc", "치환이 필요한 변수의 값입니다"},


	//// Exception names and descriptions


      // Exception : VersionResourceNotFoundException
      {"VersionResourceNotFoundException_name", "VersionResourceNotFound"},
	{"VersionResourceNotFoundException_desc", "파일에 버전 정보가 없습니다"},

	// Exception parameter : InvalidLogEntryException_desc
	{"InvalidLogEntryException_desc", "부적합한 로그 항목 - 삭제될 파일명이 필요합니다."},

	// Exception : InvalidLogEntryException
	{"InvalidLogEntryException_name", "InvalidLogEntryException"},

	// Exception parameter : FileDeleteException_desc
	{"FileDeleteException_desc", "파일을 삭제할 수 없습니다"},

	// Exception : FileDeleteException
	{"FileDeleteException_name", "FileDeleteException"},

	// Exception parameter : InvalidSourceException_desc
	{"InvalidSourceException_desc", "원본은 이 작업에 부적합합니다"},

	// Exception : InvalidSourceException
	{"InvalidSourceException_name", "InvalidSourceException"},

	// Exception parameter : InvalidDestinationException_desc
	{"InvalidDestinationException_desc", "대상은 이 작업에 부적합합니다"},

	// Exception : InvalidDestinationException
	{"InvalidDestinationException_name", "InvalidDestinationException"},

	// Exception parameter : UnableToWriteDestinationException_desc
	{"UnableToWriteDestinationException_desc", "대상에 기록할 수 없습니다"},

	// Exception : UnableToWriteDestinationException
	{"UnableToWriteDestinationException_name", "UnableToWriteDestinationException"},

	// Exception parameter : FileNotFoundException_desc
	{"FileNotFoundException_desc", "파일이 없습니다"},

	// Exception : FileNotFoundException
	{"FileNotFoundException_name", "FileNotFoundException"},

	// Exception parameter : IOException_desc
	{"IOException_desc", "첫번째 파일을 두번째 파일에 기록하는데 오류가 발생했습니다"},

	// Exception : IOException
	{"IOException_name", "IOException"},

	// Exception parameter : IOException2_desc
	{"IOException2_desc", "파일에 기록할때 오류가 발생했습니다"},

	// Exception : IOException2
	{"IOException2_name", "IOException2"},

	// Exception parameter : FileWriteErrorException_desc
	{"FileWriteErrorException_desc", "파일에 기록할때 오류가 발생했습니다"},

	// Exception : FileWriteErrorException
	{"FileWriteErrorException_name", "FileWriteErrorException"},

	// Exception parameter : IOException3_desc
	{"IOException3_desc", "파일에 I/O 오류가 발생했습니다"},

	// Exception : IOException3
	{"IOException3_name", "IOException3"},

	// Exception parameter : FileIOErrorException_desc
	{"FileIOErrorException_desc", "파일에 I/O 오류가 발생했습니다"},

	// Exception : FileIOErrorException
	{"FileIOErrorException_name", "FileIOErrorException"},

	// Exception parameter : SetFilePermissionException_desc
	{"SetFilePermissionException_desc", "파일/디렉토리의 사용 권한을 설정하는데 오류가 발생했습니다"},

	// Exception : SetFilePermissionException
	{"SetFilePermissionException_name", "SetFilePermissionException"},

	// Exception parameter : GetFilePermissionException_desc
	{"GetFilePermissionException_desc", "파일/디렉토리의 권한을 얻는 중 오류가 발생했습니다"},

	// Exception : GetFilePermissionException
	{"GetFilePermissionException_name", "GetFilePermissionException"},

	// Exception parameter : FilePermissionException_desc
	{"FilePermissionException_desc", "파일/디렉토리의 사용 권한이 틀립니다"},

	// Exception : FilePermissionException
	{"FilePermissionException_name", "FilePermissionException"},

	// Exception parameter : DirPermissionException_desc
	{"DirPermissionException_desc", "디렉토리의 사용 권한이 틀립니다"},

	// Exception : DirPermissionException
	{"DirPermissionException_name", "DirPermissionException"},

	// Exception parameter : IOException4_desc
	{"IOException4_desc", "파일을 추가하는데 I/O 오류가 발생했습니다"},

	// Exception : IOException4
	{"IOException4_name", "IOException4"},

	// Exception : DirDeleteException
	{"DirDeleteException_name", "DirDeleteException"},

	// Exception : DirDeleteException_desc
	{"DirDeleteException_desc", "디렉토리를 삭제할 수 없습니다"},

	// Exception parameter : IOException5_desc
	{"IOException5_desc", "디렉토리를 작성하는데 오류가 발생했습니다"},

	// Exception parameter : IOException5
	{"IOException5_name", "IOException5"},

	// Exception parameter : IOException6_desc
	{"IOException6_desc", "파일을 작성할때 오류가 발생했습니다"},

	// Exception parameter : IOException6
	{"IOException6_name", "IOException6"},

	// Exception parameter : InvalidInputException_desc
	{"InvalidInputException_desc", "변수의 수가 값의 수와 다릅니다"},

	// Exception parameter : InvalidInputException
	{"InvalidInputException_name", "InvalidInputException"},


	// Exception parameter : ChangeOwnerGroupException
	{"ChangeOwnerGroupException_name", "ChangeOwnerGroupException"},

	// Exception parameter : ChangeOwnerGroupException_desc
	{"ChangeOwnerGroupException_desc", "파일의 소유자와 그룹을 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeOwnerException
	{"ChangeOwnerException_name", "ChangeOwnerException"},

	// Exception parameter : ChangeOwnerException_desc
	{"ChangeOwnerException_desc", "파일의 소유자를 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeGroupException
	{"ChangeGroupException_name", "ChangeGroupException"},

	// Exception parameter : ChangeGroupException_desc
	{"ChangeGroupException_desc", "파일의 그룹을 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeDirOwnerGroupException
	{"ChangeDirOwnerGroupException_name", "ChangeDirOwnerGroupException"},

	// Exception parameter : ChangeDirOwnerGroupException_desc
	{"ChangeDirOwnerGroupException_desc", "디렉토리의 소유자와 그룹을 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeDirOwnerException
	{"ChangeDirOwnerException_name", "ChangeDirOwnerException"},

	// Exception parameter : ChangeDirOwnerException_desc
	{"ChangeDirOwnerException_desc", "디렉토리의 소유자를 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeDirGroupException
	{"ChangeDirGroupException_name", "ChangeDirGroupException"},

	// Exception parameter : ChangeDirGroupException_desc
	{"ChangeDirGroupException_desc", "디렉토리의 그룹을 변경할때 오류가 발생했습니다"},

	// Exception parameter : MoveException_desc
	{"MoveException_desc", "파일을 이동할때 오류가 발생했습니다."},

	// Exception parameter : MoveException
	{"MoveException_name", "MoveException"},


	//// Localized runtime exception strings

	// Exception parameter : InvalidLogEntryException_desc_runtime
	{"InvalidLogEntryException_desc_runtime", "부적합한 로그 항목 - 삭제될 파일명이 필요합니다"},

	// Exception parameter : FileDeleteException_desc_runtime
	{"FileDeleteException_desc_runtime", "%1% 파일을 삭제할 수 없습니다."},

	// Exception parameter : FileNotFoundException_desc_runtime
	{"FileNotFoundException_desc_runtime", "%1% 파일이 없습니다"},

	// Exception parameter : InvalidSourceException_desc_runtime
	{"InvalidSourceException_desc_runtime", "원본 파일은 %1% 작업에 부적합합니다."},

	// Exception parameter : InvalidDestinationException_desc_runtime
	{"InvalidDestinationException_desc_runtime", "대상 파일은 %1% 작업에 부적합합니다."},

	// Exception parameter : UnableToWriteDestinationException_desc_runtime
	{"UnableToWriteDestinationException_desc_runtime", "%1% 대상에 기록할 수 없습니다."},

	// Exception parameter : FileInUseException_desc_runtime
	{"FileInUseException_desc_runtime", "파일이 사용중이어서 %1% 파일로 복사할 수 없습니다."},

	// Exception parameter : IOException_desc_runtime
	{"IOException_desc_runtime", "%1%을 %2% 파일로 기록할때 오류가 발생했습니다"},

	// Exception parameter : IOException2_desc_runtime
	{"IOException2_desc_runtime", "%1% 파일 기록 오류"},

	// Exception parameter : FileWriteErrorException_desc_runtime
	{"FileWriteErrorException_desc_runtime", "%1% 파일 기록 오류"},

	// Exception parameter : IOException3_desc_runtime
	{"IOException3_desc_runtime", "%1% 파일을 열거나 읽는 중 I/O 오류 발생"},

	// Exception parameter : FileIOErrorException_desc_runtime
	{"FileIOErrorException_desc_runtime", "%1% 파일에 I/O 오류가 발생했습니다"},

	// Exception parameter : SetFilePermissionException_desc_runtime
	{"SetFilePermissionException_desc_runtime", "%1% 파일/디렉토리 사용 권한을 설정할때 오류가 발생했습니다"},

	// Exception parameter : FilePermissionException_desc_runtime
	{"FilePermissionException_desc_runtime", "파일/디렉토리 %1%(을)를 액세스하는 중 권한이 거부되었습니다."},

	// Exception parameter : DirPermissionException_desc_runtime
	{"DirPermissionException_desc_runtime", "파일/디렉토리 %1%(을)를 액세스하는 중 권한이 거부되었습니다."},

	// Exception parameter : IOException4_desc_runtime
	{"IOException4_desc_runtime", "%1% 파일을 추가할때 I/O 오류가 발생했습니다"},

	// Exception parameter : IOException5_desc_runtime
	{"IOException5_desc_runtime", "%1% 디렉토리를 작성할때 오류가 발생했습니다"},

	// Exception parameter : IOException6_desc_runtime
	{"IOException6_desc_runtime", "%1% 파일을 작성할때 오류가 발생했습니다"},

	// Exception parameter : InvalidInputException_desc_runtime
	{"InvalidInputException_desc_runtime", "변수의 수가 값의 수와 다릅니다."},

	// Exception parameter : ChangeOwnerGroupException_desc_runtime
	{"ChangeOwnerGroupException_desc_runtime", "%fileName% 파일의 소유자와 그룹을 %owner%와 %group% 그룹으로 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeOwnerException_desc_runtime
	{"ChangeOwnerException_desc_runtime", "%fileName% 파일의 소유자를 %owner% 소유자로 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeGroupException_desc_runtime
	{"ChangeGroupException_desc_runtime", "%fileName% 파일을 %group% 소유자로 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeDirOwnerGroupException_desc_runtime
	{"ChangeDirOwnerGroupException_desc_runtime", "%dirName% 디렉토리의 소유자와 그룹을 %owner% 소유자와 %group% 그룹으로 변경할때 오류가 발생했습니다"},

	// Exception parameter : ChangeDirOwnerException_desc_runtime
	{"ChangeDirOwnerException_desc_runtime", "%dirName% 디렉토리의 소유자를 %owner% 소유자로 변경하할때 오류가 발생했습니다 "},

	// Exception parameter : ChangeDirGroupException_desc_runtime
	{"ChangeDirGroupException_desc_runtime", "%dirName% 디렉토리의 그룹을 %group% 소유자로 변경할때 오류가 발생했습니다"},

	// Exception parameter : NullInputException_desc_runtime
	{"NullInputException_desc_runtime", "작업에 입력한 것 중에 적어도 하나가 널입니다"},

	// Exception parameter : MoveException_desc_runtime
	{"MoveException_desc_runtime", "%1% 파일을 %2%으로 이동할때 오류가 발생했습니다."},

	// Exception parameter : VersionResourceNotFoundException_desc_runtime
	{"VersionResourceNotFoundException_desc_runtime", "%1% 파일의 버전 리소스가 없습니다."},


	//// Localized runtime logging strings

	// Logging parameter : appendFile_desc_runtime
	{"appendFile_desc_runtime", "원본파일을 대상에 추가 ; 원본 = %1% 대상 = %2%"},

	// Logging parameter : appendFile_SOL_desc_runtime
	{"appendFile_SOL_desc_runtime", "원본 파일을 대상에 추가(UNIX); 원본 = %1% 대상 = %2% 권한 = %3% 소유자 = %4% 그룹 = %5%"},

	// Logging parameter : appendFileFromJar_desc_runtime
	{"appendFileFromJar_desc_runtime", "jar에 있는 파일시스템에서 파일로 파일을 추가합니다; JarLoc = %1% 원본 = %2% 대상 = %3%"},

	// Logging parameter : appendFileFromJar_SOL_desc_runtime
	{"appendFileFromJar_SOL_desc_runtime", "jar에 있는 파일을 파일 시스템상의 파일에 추가(UNIX); Jar 위치 = %1% 원본 = %2% 대상 = %3% 권한 = %4% 소유자 = %5% 그룹 = %6%"},

	// Logging parameter : appendStringToFile_desc_runtime
	{"appendStringToFile_desc_runtime", "파일에 문자열 추가 ; 원본 = %1% stringToAppend = %2%"},

	// Logging parameter : copyFile_desc_runtime
	{"copyFile_desc_runtime", "파일 복사 ; 원본 = %1% 대상 = %2%"},

	// Logging parameter : copyFile_SOL_desc_runtime
	{"copyFile_SOL_desc_runtime", "파일 복사(UNIX) ; 원본 = %1% 대상 = %2% 권한 = %3% 소유자 = %4% 그룹 = %5%"},

	// Logging parameter : copyFileFromJar_desc_runtime
	{"copyFileFromJar_desc_runtime", "jar에 있는 파일을 파일 시스템상의 파일로 복사; Jar위치 = %1% 원본 = %2% 대상 = %3%"},

	// Logging parameter : copyFileFromJar_SOL_desc_runtime
	{"copyFileFromJar_SOL_desc_runtime", "jar 파일에서 파일 시스템으로 파일 복사(UNIX); Jar 위치 = %1% 원본 = %2% 대상 = %3% 권한 = %4% 소유자 = %5% 그룹 = %6%"},

	// Logging parameter : createDir_desc_runtime
	{"createDir_desc_runtime", "디렉토리 작성; 대상 = %1%"},

	// Logging parameter : createDir_SOL_desc_runtime
	{"createDir_SOL_desc_runtime", "디렉토리 작성(UNIX); 대상 = %1% 권한 = %2% 소유자 = %3% 그룹 = %4%"},

	// Logging parameter : createDirRecurse_desc_runtime
	{"createDirRecurse_desc_runtime", "디렉토리를 작성하고 필요하다면 부모 디렉토리도 작성합니다; 대상 = %1%"},

	// Logging parameter : createDirRecurse_SOL_desc_runtime
	{"createDirRecurse_SOL_desc_runtime", "디렉토리를 작성하고 필요하다면 부모 디렉토리도 작성합니다.(UNIX); 대상 = %1% 권한 = %2% 소유자 = %3% 그룹 = %4%"},

	// Logging parameter : createFile_desc_runtime
	{"createFile_desc_runtime", "빈 파일 작성; 원본 = %1%"},

	// Logging parameter : createFile_SOL_desc_runtime
	{"createFile_SOL_desc_runtime", "빈 파일을 작성합니다.(UNIX); 원본 = %1%  권한 = %2% 소유자 = %3% 그룹 = %4%"},

	// Logging parameter : instantiateFile_desc_runtime
	{"instantiateFile_desc_runtime", "변수 치환으로 새로운 파일 작성; 원본 = %1% 대상 = %2%"},

	// Logging parameter : removeFile_desc_runtime
	{"removeFile_desc_runtime", "파일/디렉토리 삭제; 원본 = %1%"},

	// Logging parameter : moveFile_desc_runtime
	{"moveFile_desc_runtime", "원본에서 대상으로 파일 이동;  원본 = %1% 대상 = %2%"},

	// Operation Parameter : copyGroupFromJar_desc_runtime
	{"copyGroupFromJar_desc_runtime", "JAR 파일안의 모든 파일 복사"},

	// Operation Parameter : copyGroupFromJar_SOL_desc_runtime
	{"copyGroupFromJar_SOL_desc_runtime", "JAR 파일 안의 모든 파일을 복사합니다.(UNIX); Jar 위치 = %1% 권한 = %2% 소유자 = %3% 그룹 = %4% %5%"},

	// Operation Parameter : copyExpandedGroup_desc_runtime
	{"copyExpandedGroup_desc_runtime", "한 디렉토리에서 다른 디렉토리로 확장된 파일 복사"},

	// Progress Messages
	{"S_PROGRESS_MSG_runtime", "{0} 복사"}
    };
}
